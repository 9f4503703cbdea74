/*
 * Holds the active network's type name, which each statistics event carries; c stays null until a
 * runs.
 */
package com.galrotix.sdk.data.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The network type that statistics carry. */
public class NetworkType {
    public static String c;

    public static void a(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the type is "none".
        c = info == null ? "none" : info.getTypeName();
    }
}
