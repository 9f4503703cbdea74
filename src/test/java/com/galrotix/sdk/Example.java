/*
 * Runs the README flow once against an offer server on localhost at the port given by the port
 * system property, 8090 by default. It loads the tasks, prints which surfaces have data, opens the
 * task list and prints its URL and offer data, then sends a click event; nothing is asserted.
 */
package com.galrotix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.galrotix.sdk.plugin.e;
import com.galrotix.sdk.plugin.g;
import com.galrotix.sdk.task.TaskAgent;
import com.galrotix.sdk.task.TaskWindowEventType;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.view.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example, the app's part: runs against the offer server's stand-in on -Dport. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        e.b = activity;
        g.O = "localhost:" + System.getProperty("port", "8090");
        TaskAgent.initData(activity);
        // initData fills the store off the test thread, so this polls every 100 ms, and it never
        // ends if the server doesn't answer.
        while (TaskStore.a().d().isEmpty()) {
            Thread.sleep(100);
        }
        System.out.println("hasBannerTaskData: " + TaskAgent.hasBannerTaskData());
        System.out.println("hasNativeTaskData: " + TaskAgent.hasNativeTaskData());
        System.out.println("hasInterstitialTaskData: " + TaskAgent.hasInterstitialTaskData());

        TaskAgent.showTaskList(activity, 2, TaskWindowEventType.PRE_SHOW_WINDOW);
        // showTaskList only records an Intent on the shadow, so the WebActivity is built from that
        // Intent to get the page it would show.
        WebActivity list = Robolectric.buildActivity(WebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView page = SdkTest.page(list.getWindow());
        System.out.println("showTaskList opens: " + SdkTest.url(page));
        System.out.println("offer.getOfferDatas: " + SdkTest.call(page, "getOfferDatas", ""));

        TaskAgent.statisticalWindowEvent(TaskWindowEventType.PRE_CLICK_OFFER);
        // Leaves the event's request time to reach the server before the test ends.
        Thread.sleep(1000);
    }
}
