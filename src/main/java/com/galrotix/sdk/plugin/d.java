package com.galrotix.sdk.plugin;

/** The SDK's stores. */
public class d {
    public static com.galrotix.sdk.task.d.a_2 b = com.galrotix.sdk.task.d.a_2.a();
}
