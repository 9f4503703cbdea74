package com.galrotix.sdk.task.presenter;

import com.galrotix.sdk.task.a.TaskData;

/** The task handed to a location. */
public class b {
    private static final b c = new b();

    public static b a() {
        return c;
    }

    public TaskData a(String locationType) {
        return com.galrotix.sdk.task.d.b.a().b(locationType);
    }
}
