package com.galrotix.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.galrotix.sdk.a.b.JsBridge;
import com.galrotix.sdk.data.statistics.Statistics;
import com.galrotix.sdk.plugin.e;
import com.galrotix.sdk.plugin.g;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.util.b;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.OfferServer;

/**
 * Starts the SDK as an app does: its activity as plugin.e.b, the server on the stand-in, the
 * stand-in's tasks in the store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    /**
     * Static, so one server on a free port serves every test in the JVM.
     */
    protected static OfferServer server;
    protected Activity activity;

    @Before
    public void startSdk() throws Exception {
        if (server == null) {
            server = new OfferServer(0);
        }
        // Set on every test, since tests and holdEvent change g.O.
        g.O = "localhost:" + server.port();
        // Flags earlier tests may have set are cleared, so results don't depend on test order.
        g.c = g.d = g.e = false;
        b.a = b.g_2 = b.i = b.t = false;
        TaskStore.a().g = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        e.b = activity;
        // Relative path: tests must run with the project root as working directory.
        TaskStore.a().g(new String(Files.readAllBytes(Paths.get("stubs/tasks.json"))));
        Statistics.a().c();
        // Cleared last, so events sent during setup don't count for the test.
        server.events.clear();
    }

    /** The task page that a window shows. */
    protected static WebView page(Window window) {
        // WebActivity's setContentView puts the page as the content's first child.
        return (WebView) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static String url(WebView page) {
        return shadowOf(page).getLastLoadedUrl();
    }

    /** Calls the offer module as the page's JavaScript does, through the WebView's bridge. */
    protected static String call(WebView page, String method, String msg) {
        return ((JsBridge) shadowOf(page).getJavascriptInterface("galrotix")).call("offer", method, msg);
    }

    /** Sends a window event while the server can't be reached, so that it is held. */
    protected static void holdEvent() throws InterruptedException {
        String domain = g.O;
        // Nothing is expected to listen on localhost:1, so sending fails and the event is held.
        g.O = "localhost:1";
        com.galrotix.sdk.task.TaskAgent.statisticalWindowEvent("held");
        // Restore the domain only after the send has been tried.
        Thread.sleep(500);
        g.O = domain;
    }

    /** Waits for the SDK's background work, running the main looper meanwhile. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s, before failing.
        for (int i = 0; i < 100; i++) {
            // Idle first, so main-thread work posted from background threads runs before each
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
