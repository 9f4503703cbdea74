package com.galrotix.sdk.a;

/** Whether the SDK has been started, i.e. has the app's activity. */
public class SdkState {
    public static boolean b() {
        // True once the app has set its activity in e.b, and false before then.
        return com.galrotix.sdk.plugin.e.b != null;
    }
}
