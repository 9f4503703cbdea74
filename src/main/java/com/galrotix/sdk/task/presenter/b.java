package com.galrotix.sdk.task.presenter;

/** The task handed to a location. */
public class b {
    private static final b c = new b();

    public static b a() {
        return c;
    }

    public com.galrotix.sdk.task.a.a_2 a(String locationType) {
        return com.galrotix.sdk.task.d.b.a().b(locationType);
    }
}
