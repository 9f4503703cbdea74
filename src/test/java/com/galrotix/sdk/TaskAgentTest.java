/*
 * Tests TaskAgent's public calls against the three tasks SdkTest loads. It covers one-time
 * loading, which surfaces report task data, the list page as activity or dialog, and banner,
 * native and interstitial views with their listener. It also covers coin and head settings as the
 * offer module returns them, the reward for a finished task and listener cleanup on destroy.
 * Views, Intents, dialogs and toasts are read through Robolectric shadows.
 */
package com.galrotix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.galrotix.sdk.plugin.TaskActiveListener;
import com.galrotix.sdk.plugin.g;
import com.galrotix.sdk.task.RewardsListener;
import com.galrotix.sdk.task.TaskAgent;
import com.galrotix.sdk.task.TaskViewListener;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.presenter.OfferModule;
import com.galrotix.sdk.task.util.b;
import com.galrotix.sdk.task.view.WebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskAgentTest extends SdkTest {
    /**
     * Keeps the listener's calls in order, so a test compares the whole sequence as one string.
     */
    private final StringBuilder heard = new StringBuilder();
    private final TaskViewListener listener = new TaskViewListener() {
        public void onShow() {
            heard.append("show ");
        }

        public void onClose() {
            heard.append("close ");
        }
    };

    private static JSONObject offerData() throws Exception {
        // Asks OfferModule directly, without a page, and parses its JSON.
        return new JSONObject(OfferModule.getOfferDatas(null, ""));
    }

    @Test
    public void initDataLoadsOnce() throws Exception {
        TaskStore store = TaskStore.a();
        // The store is emptied first, so reaching 3 tasks shows that initData fetched them.
        store.g("{\"tasks\":[]}");
        TaskAgent.initData(activity);
        until(() -> store.d().size() == 3);
        // Later calls load nothing: after each of two more empty-and-init rounds, the store stays
        // empty.
        for (int i = 0; i < 2; i++) {
            store.g("{\"tasks\":[]}");
            TaskAgent.initData(activity);
            Thread.sleep(500);
            assertTrue(store.d().isEmpty());
        }
    }

    @Test
    public void surfacesHaveDataOnlyWithTasksAndNoOtherSurface() throws Exception {
        assertTrue(TaskAgent.hasBannerTaskData() && TaskAgent.hasNativeTaskData() && TaskAgent.hasInterstitialTaskData());
        // Opening the list makes banner data unavailable until selfOnResume.
        TaskAgent.showTaskList(activity, 0, "");
        assertFalse(TaskAgent.hasBannerTaskData());
        TaskAgent.selfOnResume(activity);
        assertTrue(TaskAgent.hasBannerTaskData());
        // Attaching a native view clears banner data and replacing it restores it; until idles the
        // main looper that attach and detach need.
        activity.setContentView(TaskAgent.getTaskNativeView(null));
        until(() -> !TaskAgent.hasBannerTaskData());
        activity.setContentView(new View(activity));
        until(TaskAgent::hasBannerTaskData);
        // Asking for detail data also makes banner data unavailable until the next resume.
        OfferModule.getTaskDetailData(null, "");
        assertFalse(TaskAgent.hasBannerTaskData());
        TaskAgent.selfOnResume(activity);
        TaskAgent.showTaskInterstitialView("home", null);
        assertFalse(TaskAgent.hasBannerTaskData());
        assertTrue(TaskAgent.hasBannerTaskData());
        // With t1 and t2 finished no surface reports data, though t3 was never finished.
        TaskAgent.setTaskFinished("t1", true);
        TaskAgent.setTaskFinished("t2", true);
        assertFalse(TaskAgent.hasBannerTaskData() || TaskAgent.hasNativeTaskData() || TaskAgent.hasInterstitialTaskData());
    }

    @Test
    public void showTaskListStartsTheListPage() {
        // With 2 as the second argument b.q becomes "offer"; the dialog test passes 3 and gets
        // "shop".
        TaskAgent.showTaskList(activity, 2, "");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        WebActivity list = org.robolectric.Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals("http://img." + g.O + "/res/task/list.html", url(page(list.getWindow())));
        assertEquals("offer", b.q);
    }

    @Test
    public void showTaskByDialogShowsTheListUntilDismissed() throws Exception {
        TaskAgent.showTaskByDialog(activity, 3, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // b.i is true while the dialog shows and turns false after dismiss, which until waits for.
        assertTrue(dialog.isShowing() && b.i);
        assertEquals("shop", b.q);
        assertTrue(url(page(dialog.getWindow())).endsWith("/list.html"));
        dialog.dismiss();
        until(() -> !b.i);
    }

    @Test
    public void taskViewsShowTheirPagesAndTellAttachAndDetach() throws Exception {
        WebView banner = (WebView) TaskAgent.getTaskBannerView(0, listener);
        WebView nativeView = (WebView) TaskAgent.getTaskNativeView(listener);
        assertTrue(url(banner).endsWith("/banner.html"));
        assertTrue(url(nativeView).endsWith("/native.html"));
        // Attaching the native view sets b.t and calls onShow; replacing it with the banner gives
        // onClose and then onShow, and b.t goes back to false.
        activity.setContentView(nativeView);
        until(() -> b.t);
        activity.setContentView(banner);
        until(() -> heard.toString().equals("show close show "));
        assertFalse(b.t);
    }

    @Test
    public void interstitialShowsItsTaskForExitOrInter() throws Exception {
        TaskAgent.showTaskInterstitialView("exit", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = page(dialog.getWindow());
        assertTrue(url(page).endsWith("/inter.html"));
        // For "exit" the interstitial shows t2; for "level", as asked below, t1.
        assertEquals("t2", new JSONObject(call(page, "getShowIntersTaskData", "")).getString("id"));
        dialog.dismiss();
        until(() -> heard.toString().equals("show close "));
        TaskAgent.showTaskInterstitialView("level", null);
        assertEquals("t1", new JSONObject(OfferModule.getShowIntersTaskData(null, "")).getString("id"));
    }

    @Test
    public void windowEventReachesTheServer() throws Exception {
        TaskAgent.statisticalWindowEvent("Pre_ClickVideo");
        until(() -> server.events.toString().contains("Pre_ClickVideo"));
    }

    @Test
    public void coinSettingsReachTheListPage() throws Exception {
        TaskAgent.setCoinUnit("gems");
        TaskAgent.setCoinCurrency(0.5f);
        TaskAgent.setOfferNotShowCoins();
        TaskAgent.setRewardsIcon("img/gem.png");
        TaskAgent.setRewardsCount(7);
        JSONObject data = offerData();
        assertEquals("gems 0.5 false 7 http://img." + g.O + "/img/gem.png", data.get("coinUnit") + " " + data.get("coinCurrency")
                + " " + data.get("showCoins") + " " + data.get("coinCount") + " " + data.get("coinUrl"));
        // Arguments in order are unit, icon, second unit, count and currency; the currency 2f
        // comes back as 2.
        TaskAgent.setRewards("stars", "http://cdn/star.png", "moons", 3, 2f);
        data = offerData();
        assertEquals("stars moons 2 3 http://cdn/star.png", data.get("coinUnit") + " " + data.get("coinUnit2") + " "
                + data.get("coinCurrency") + " " + data.get("coinCount") + " " + data.get("coinUrl"));
        b.z = true;
    }

    @Test
    public void taskListHeadReachesThePage() throws Exception {
        // The image path is prefixed the same way as the coin icon.
        TaskAgent.setTaskListHead("Bonus", "Win more", "img/head.png");
        JSONObject head = new JSONObject(OfferModule.getHeadAttribute(null, ""));
        assertEquals("Bonus Win more http://img." + g.O + "/img/head.png",
                head.get("headTitle") + " " + head.get("headDetail") + " " + head.get("backgroudimg"));
    }

    @Test
    public void finishedTaskLeavesTheListAndIsRewardedOnce() throws Exception {
        TaskAgent.setTaskFinished("t1", true);
        // Finishing t1 drops it from the offer data; the next resume toasts its reward once, and a
        // second resume shows no toast.
        assertFalse(offerData().toString().contains("\"t1\""));
        TaskAgent.selfOnResume(activity);
        assertEquals("Play Puzzle Land: +100 coins", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        TaskAgent.selfOnResume(activity);
        assertNull(ShadowToast.getLatestToast());
        TaskAgent.setTaskFinished("t2", true);
        // With the remind dialog turned on, the resume after t2 finishes shows an alert dialog.
        TaskAgent.isOpenRemindDialog(true);
        TaskAgent.selfOnResume(activity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void onDestroyDropsTheListeners() {
        // Empty bodies compile, so neither interface has an abstract method.
        TaskAgent.taskActiveListener = new TaskActiveListener() {
        };
        TaskAgent.rewardsListener = new RewardsListener() {
        };
        TaskAgent.onDestroy(activity);
        assertNull(TaskAgent.taskActiveListener);
        assertNull(TaskAgent.rewardsListener);
    }
}
