/*
 * Writes debug messages and errors, with or without a message, to the Android log under one tag.
 */
package com.galrotix.sdk.a;

import android.util.Log;

/** The SDK's log. */
public class d {
    private static final String TAG = "galrotix";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void a(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void a(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
