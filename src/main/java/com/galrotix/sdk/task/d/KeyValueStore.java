/*
 * Stores strings and booleans in a private preferences file, fetched from the activity in e.b on
 * each call. Writes use apply, so they return before reaching disk. The SDK's activity must be set
 * before any call.
 */
package com.galrotix.sdk.task.d;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrotix.sdk.plugin.e;

/** The SDK's key-value store, on the SharedPreferences of the app's activity. */
public class KeyValueStore {
    private static final KeyValueStore b = new KeyValueStore();

    public static KeyValueStore a() {
        return b;
    }

    private SharedPreferences b() {
        return e.b.getSharedPreferences("galrotix_sdk", Context.MODE_PRIVATE);
    }

    public String a(String key) {
        return b().getString(key, null);
    }

    public void a(String key, String value) {
        b().edit().putString(key, value).apply();
    }

    public void a(String key, boolean value) {
        b().edit().putBoolean(key, value).apply();
    }
}
