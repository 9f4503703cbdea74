/*
 * Handles connectivity-change broadcasts. It calls NetworkType.a with the application context,
 * then Statistics.a().b(), then Http.b(). Any exception along the way is logged through d.a and
 * does not leave onReceive.
 */
package com.galrotix.sdk.data.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galrotix.sdk.a.SdkState;
import com.galrotix.sdk.data.utils.NetworkType;
import com.galrotix.sdk.data.utils.a.Http;

public class NetChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Other broadcast actions are ignored. A null action throws inside the try and is
            // caught like any other failure.
            if ((intent.getAction()).equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The three refresh calls run only when SdkState.b() is true, always in this order.
                if (SdkState.b()) {
                    NetworkType.a(context.getApplicationContext());
                    Statistics.a().b();
                    Http.b();
                }
            }
        } catch (Exception e) {
            com.galrotix.sdk.a.d.a("receiver erro", e);
        }
    }
}
