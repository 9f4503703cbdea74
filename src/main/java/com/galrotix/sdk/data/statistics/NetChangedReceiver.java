package com.galrotix.sdk.data.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galrotix.sdk.a.r;

public class NetChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Only connectivity-change broadcasts trigger work; any other action is ignored.
            if ((intent.getAction()).equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The three refresh calls run only when r.b() is true, and always in this order.
                if (r.b()) {
                    // Passes the application context rather than the receiver's context, which
                    // lives only for this call.
                    com.galrotix.sdk.data.utils.b.a(context.getApplicationContext());
                    d.a().b();
                    com.galrotix.sdk.data.utils.a.a_2.b();
                }
            }
        } catch (Exception e) {
            com.galrotix.sdk.a.d.a("receiver erro", e);
        }
    }
}
