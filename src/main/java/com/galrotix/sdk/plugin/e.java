package com.galrotix.sdk.plugin;

import android.app.Activity;

/** The SDK's state that the app sets: its current activity, and the consent dialog's hooks. */
public class e {
    public static Activity b;
    /** The consent dialog is showing. */
    public static boolean g_2;
    public static InfoUpdateCallback d_3;

    /** The user agreed: sends the held statistics. */
    public static void f() {
        com.galrotix.sdk.data.statistics.d.a().b();
    }

    /** The user disagreed: drops the held statistics. */
    public static void g() {
        com.galrotix.sdk.data.statistics.d.a().c();
    }
}
