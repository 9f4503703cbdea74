package com.galrotix.sdk.plugin;

import android.app.Activity;

import com.galrotix.sdk.data.statistics.Statistics;

/** The SDK's state that the app sets: its current activity, and the consent dialog's hooks. */
public class e {
    /**
     * The app's activity; SdkState.b, KeyValueStore and the detail page depend on it being set.
     */
    public static Activity b;
    /** The consent dialog is showing. */
    public static boolean g_2;
    public static InfoUpdateCallback d_3;

    /** The user agreed: sends the held statistics. */
    public static void f() {
        // This only sends; whether the events go still depends on g.e and g.d.
        Statistics.a().b();
    }

    /** The user disagreed: drops the held statistics. */
    public static void g() {
        Statistics.a().c();
    }
}
