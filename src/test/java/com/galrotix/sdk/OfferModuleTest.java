/*
 * Drives the offer module as a page's JavaScript would, through the bridge of a fresh
 * WebActivity's page, against the three tasks t1 to t3 that SdkTest loads. Each test calls bridge
 * methods by name with a string message. It then checks the JSON answer, the URL loaded next, the
 * Intent started, whether the activity is finishing, or the events the server kept.
 */
package com.galrotix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.webkit.WebView;

import com.galrotix.sdk.task.TaskAgent;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.view.WebActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class OfferModuleTest extends SdkTest {
    private WebActivity web;

    @Before
    public void openList() {
        // Built with no Intent, so the page extra is null and WebActivity falls back to the list
        // page.
        web = Robolectric.buildActivity(WebActivity.class).setup().get();
    }

    private String call(String method, String msg) {
        return call(page(web.getWindow()), method, msg);
    }

    @Test
    public void offerDatasCountsTheShownTasksOncePerActivity() throws Exception {
        assertEquals(3, new JSONObject(call("getOfferDatas", "")).getJSONArray("tasks").length());
        // A second call in the same activity must not send the show event again, which the count
        // of exactly one matching body checks after the wait.
        call("getOfferDatas", "");
        Thread.sleep(500);
        assertEquals(1, server.events.stream().filter(body -> body.contains("{\"event\":\"show\",\"value\":[\"t1\",\"t2\",\"t3\"]}")).count());
        for (String id : new String[] {"t1", "t2", "t3"}) {
            // With all three tasks finished the list is empty, so the next getOfferDatas finishes
            // the activity.
            TaskAgent.setTaskFinished(id, true);
        }
        assertFalse(web.isFinishing());
        call("getOfferDatas", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void detailOfAListTaskLoadsInTheSameActivity() throws Exception {
        // t9 isn't among the loaded tasks, so the page stays on list.html; t3 is, so detail.html
        // loads in this same activity.
        call("gotoTaskDetial", "t9");
        assertTrue(url(page(web.getWindow())).endsWith("/list.html"));
        call("gotoTaskDetial", "t3");
        assertTrue(url(page(web.getWindow())).endsWith("/detail.html"));
        assertEquals("t3", new JSONObject(call("getTaskDetailData", "")).getJSONObject("task").getString("id"));
    }

    @Test
    public void startActionOpensTheTaskAndKeepsItRunning() throws Exception {
        call("gotoTaskDetial", "t1");
        call("startAction", "t1");
        Intent view = shadowOf(web).getNextStartedActivity();
        // Action and data are joined so one assert checks both.
        assertEquals(Intent.ACTION_VIEW + " https://play.example.com/puzzle", view.getAction() + " " + view.getDataString());
        // startSdk runs again and reloads tasks.json into the store, so the check shows the
        // running state outlives that reload.
        startSdk();
        assertEquals(1, TaskStore.a().c("t1").getTaskState());
    }

    @Test
    public void gotoOfferExitAndRule() {
        call("gotoTaskDetial", "t1");
        call("gotoOffer", "");
        assertTrue(url(page(web.getWindow())).endsWith("/list.html"));
        call("showRuleDetailCallBack", "");
        // Back after showRuleDetailCallBack must leave the activity open.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        // Once t2 and t3 are finished, gotoOffer from t1's detail finishes the activity rather
        // than loading list.html again.
        TaskAgent.setTaskFinished("t2", true);
        TaskAgent.setTaskFinished("t3", true);
        call("gotoTaskDetial", "t1");
        call("gotoOffer", "");
        assertTrue(web.isFinishing());
        // A fresh activity is needed, since the last one is finishing.
        openList();
        call("exit", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void surfacesHandOverTheirTaskToExecute() throws Exception {
        WebView banner = (WebView) TaskAgent.getTaskBannerView(0, null);
        assertEquals("t1", new JSONObject(call(banner, "getShowBannerTaskData", "")).getString("id"));
        assertEquals("t2", new JSONObject(call(banner, "getShowNativeTaskData", "")).getString("id"));
        // getNextStartedActivity removes each Intent it returns, so the null at the end means
        // neither the sdk_icon call nor the banner call after t1 finished started an activity.
        call(banner, "startExcuteTask", "{\"enterType\":\"sdk_banner\"}");
        assertEquals("detail", shadowOf(activity).getNextStartedActivity().getStringExtra("page"));
        call(banner, "startExcuteTask", "{\"enterType\":\"sdk_icon\"}");
        TaskAgent.setTaskFinished("t1", true);
        call(banner, "startExcuteTask", "{\"enterType\":\"sdk_banner\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void copyToClipboardCopiesTheDetail() throws Exception {
        call("copyToClipboard", "t2");
        call("copyToClipboard", "");
        // Neither t2 nor an empty id shows a toast; only t1's copy does.
        assertNull(ShadowToast.getLatestToast());
        call("copyToClipboard", "t1");
        assertEquals("PUZZLE100", web.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        // The copy event reaches the server later, so until polls for it.
        until(() -> server.events.toString().contains("{\"event\":\"copy\",\"value\":\"t1\"}"));
    }

    @Test
    public void headAttributeDefaults() throws Exception {
        JSONObject head = new JSONObject(call("getHeadAttribute", ""));
        assertEquals("Free Rewards #DC2625", head.get("headTitle") + " " + head.get("backgroudColor"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    public void screenOfAPhoneAndATablet() {
        // isPad, width, height and isPortrait joined by spaces: a 360 by 640 dp portrait screen is
        // not a pad, a 1280 by 800 dp landscape one is.
        assertEquals("false 360 640 true", screen());
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-land");
        // Reopened so the page reads the new qualifiers.
        openList();
        assertEquals("true 1280 800 false", screen());
    }

    private String screen() {
        return call("isPad", "") + " " + call("getScreenWidth", "") + " " + call("getScreenHeight", "") + " " + call("isPortrait", "");
    }
}
