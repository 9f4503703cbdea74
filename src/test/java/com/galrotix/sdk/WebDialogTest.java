/*
 * Tests the consent dialog, which loads a page under /res/gdpr/ named after g.f. Each test first
 * holds one event sent while the server was unreachable. Then the agree or disagree button decides
 * what goes into the galrotix_sdk preferences, whether e.d_3 runs, and whether held and later
 * events reach the server.
 */
package com.galrotix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.galrotix.sdk.plugin.WebDialog;
import com.galrotix.sdk.plugin.e;
import com.galrotix.sdk.plugin.g;
import com.galrotix.sdk.task.TaskAgent;

import org.junit.Test;

public class WebDialogTest extends SdkTest {
    private int updates;

    /** Opens the dialog on the consent page, with one event held while the server was away. */
    private WebDialog open() throws Exception {
        // Counts each run of the e.d_3 callback.
        e.d_3 = () -> updates++;
        WebDialog dialog = new WebDialog(activity);
        dialog.show();
        assertEquals("http://img." + g.O + "/res/gdpr/" + g.f + ".html",
                shadowOf((WebView) dialog.findViewById(R.id.galrotix_webView)).getLastLoadedUrl());
        // e.g_2 is true once the dialog shows; agree turns it false again.
        assertTrue(e.g_2 && dialog.isShowing());
        holdEvent();
        return dialog;
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("galrotix_sdk", Context.MODE_PRIVATE);
    }

    @Test
    public void agreeIsStoredAndSendsTheHeldStatistics() throws Exception {
        WebDialog dialog = open();
        dialog.findViewById(R.id.galrotix_agree).performClick();
        // Agree stores both flags as true, runs the callback once, closes the dialog and lets the
        // held event through.
        assertTrue(preferences().getBoolean("agree_policy", false) && preferences().getBoolean("confirm_gdpr", false));
        assertEquals(1, updates);
        assertFalse(e.g_2 || dialog.isShowing());
        until(() -> server.events.toString().contains("held"));
    }

    @Test
    public void disagreeIsStoredAndDropsTheStatistics() throws Exception {
        WebDialog dialog = open();
        dialog.findViewById(R.id.galrotix_disagree).performClick();
        // Disagree stores agree_policy as false but confirm_gdpr as true, and a later event
        // doesn't reach the server within half a second.
        assertFalse(preferences().getBoolean("agree_policy", true));
        assertTrue(preferences().getBoolean("confirm_gdpr", false));
        assertEquals(1, updates);
        TaskAgent.statisticalWindowEvent("refused");
        Thread.sleep(500);
        assertFalse(server.events.toString().contains("refused"));
    }

    @Test
    public void dialogOnlyModeStoresNothing() throws Exception {
        // With g.c set and g.q at 0, agree stores no preference, leaves g.e false, closes the
        // dialog and skips the callback.
        g.c = true;
        g.q = 0;
        WebDialog dialog = open();
        dialog.findViewById(R.id.galrotix_agree).performClick();
        assertFalse(preferences().contains("agree_policy") || g.e || e.g_2 || dialog.isShowing());
        assertEquals(0, updates);
    }
}
