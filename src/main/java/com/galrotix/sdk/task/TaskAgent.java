/*
 * Static entry point that forwards task requests to the TaskManager, TaskScenes, TaskViews,
 * TaskStore, TaskStatistics and presenter singletons, and writes display settings straight into
 * fields of b. The dialog and list paths first turn the int taskOpt into a scene id through
 * TaskScenes, then pass it to TaskViews. Whether a banner may show depends on flags in b and on
 * showHomeInter, which selfOnResume and hasBannerTaskData reset. onDestroy clears the two public
 * listener fields and sets b.b to 0.
 */
package com.galrotix.sdk.task;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galrotix.sdk.plugin.e;
import com.galrotix.sdk.plugin.TaskActiveListener;
import com.galrotix.sdk.task.c.TaskManager;
import com.galrotix.sdk.task.c.TaskScenes;
import com.galrotix.sdk.task.c.TaskViews;
import com.galrotix.sdk.task.d.TaskStatistics;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.presenter.RewardsPresenter;
import com.galrotix.sdk.task.presenter.TaskPresenter;
import com.galrotix.sdk.task.util.b;
import com.galrotix.sdk.task.util.d;
import com.galrotix.sdk.task.view.TaskShowMsg;

/**
 * @Description: 只做调用别人处理的接口
 */
public class TaskAgent {
    /**
     * Set by the first initData call, so the loader runs only once.
     */
    private static boolean isInit;

    /**
     * Public static listeners that callers assign; onDestroy sets both back to null.
     */
    public static TaskActiveListener taskActiveListener;
    public static RewardsListener rewardsListener;

    /**
     * The first call loads data; later calls do nothing.
     */
    public static void initData(Context context) {
        if (!isInit) {
            isInit = true;
            TaskPresenter.a().b();
        }
    }

    /**
     * 根据sdk_banner等方式判断当前用户是否有指定的任务信息
     */
    public static boolean hasData(int taskSize, boolean isTask, String enterType) {
        // In the has*TaskData methods below, taskSize comes from TaskStore.a().f for the same
        // location, and isTask is false in each of them.
        return TaskManager.a().a(taskSize, isTask, enterType);
    }

    /**
     * 弹框形式 开启任务列表
     */
    public static void showTaskByDialog(Activity activity, int taskOpt, String windowEventType) {
        // Uses TaskShowLocationType.POP_WINDOW as the entry type.
        showTaskByDialog(activity, taskOpt,windowEventType,TaskShowLocationType.POP_WINDOW);
    }

    /**
     * 弹框形式 开启任务列表
     */
    public static void showTaskByDialog(Activity activity, int taskOpt, String windowEventType,String taskEnterType) {
        String sceneActiveId = TaskScenes.a().a(taskOpt);
        // The trailing null fills the last TaskViews parameter, and this overload gives callers no
        // way to supply it.
        TaskViews.a().a(activity,sceneActiveId, windowEventType,taskEnterType,null);
    }

    /**
     * list形式 显示任务列表
     */
    public static void showTaskList(Activity activity, int taskOpt, String windowEventType) {
        // Only a NullPointerException from the scene lookup or the display is caught and printed;
        // other exceptions reach the caller.
        try {
            String sceneActiveId = TaskScenes.a().a(taskOpt);
            TaskViews.a().a(activity,sceneActiveId,windowEventType);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    /** 获取任务view
     */
    public static View getTaskBannerView(int taskOpt, TaskViewListener listener) {
        // Both view getters pass e.b, the same Activity field that showTaskInterstitialView reads,
        // instead of a caller-supplied activity.
        return TaskViews.a().a(e.b, taskOpt, listener);
    }

    public static View getTaskNativeView(TaskViewListener listener) {
        return TaskViews.a().a(e.b, listener);
    }

    /**
     * Set when an interstitial is requested with taskOpt "home"; a later hasBannerTaskData call
     * consumes it and returns false once.
     */
    private static boolean showHomeInter;
    public static void showTaskInterstitialView(String taskOpt, TaskViewListener listener) {
        Activity activity = e.b;
        if("home".equals(taskOpt)){
            showHomeInter = true;
        }
        // Unlike the dialog and list paths, taskOpt goes through as a String with no TaskScenes
        // lookup.
        TaskViews.a().a(activity,taskOpt, listener);
    }

    /**
     * Checks the blocking flags in a fixed order, logs the first one hit through d.k and returns
     * false. Only when none is set does it ask hasData about the SDK_BANNER location.
     */
    public static boolean hasBannerTaskData() {
        if(b.t){ //显示的是原生
            d.k("showing native");
            return false;
        }
        if(b.g_2){
            d.k("showIngDetailIng");
            return false;
        }

        // Reached only when b.t and b.g_2 are false. If b.t is true after a home interstitial, the
        // flag survives that call and blocks the first later call where both are false.
        if(showHomeInter){
            showHomeInter = false;
            d.k("showing home interstitial");
            return false;
        }

        if(b.h){
            d.k("showing showBannerRule");
            return false;
        }
        if(b.f){
            d.k("executeIng showBannerRule");
            return false;
        }
        if(b.i){
            d.k("showTaskListIng");
            return false;
        }

        return hasData(TaskStore.a().f(TaskShowLocationType.SDK_BANNER), false, TaskShowLocationType.SDK_BANNER);
    }

    /**
     * The native and interstitial checks skip the flag gates and go straight to hasData.
     */
    public static boolean hasNativeTaskData() {
        return hasData(TaskStore.a().f(TaskShowLocationType.SDK_NATIVE),false,TaskShowLocationType.SDK_NATIVE);
    }

    public static boolean hasInterstitialTaskData() {
        return hasData(TaskStore.a().f(TaskShowLocationType.SDK_INTERSTITIAL), false,TaskShowLocationType.SDK_INTERSTITIAL);
    }

    public static void statisticalWindowEvent(String windowEventType) {
        TaskStatistics.a().a(windowEventType);
    }

    public static void setCoinUnit(String coinUnit) {
        b.x = coinUnit;
    }

    public static void setCoinCurrency(float coinCurrency) {
        b.y = coinCurrency;
    }

    /**
     * Only sets b.z to false; nothing in this class sets it back to true.
     */
    public static void setOfferNotShowCoins() {
        b.z = false;
    }

    public static void setRewardsIcon(String coinUrl) {
        b.A = coinUrl;
    }

    public static void setRewardsCount(int coinCount) {
        b.B = coinCount;
    }

    /**
     * Stores isShow in b.a and returns nothing.
     */
    public static void isOpenRemindDialog(boolean isShow){
        b.a = isShow;
    }

    /**
     * Forwards all reward settings to TaskManager in one call, while the setters above write b
     * fields directly.
     */
    public static void setRewards(String coinUnit, String coinUrl, String coinUnit2, int coinCount2, float coinCurrency2) {
        TaskManager.a().a(coinUnit, coinUrl, coinUnit2, coinCount2, coinCurrency2);
    }

    /**
     * 设置任务列表头部信息
     */
    public static void setTaskListHead(String taskTitle, String taskDetail, String taskIcon) {
        TaskManager.a().a(taskTitle, taskDetail, taskIcon);
    }

    public static void setTaskFinished(String id,boolean isFinish){
        // The id is logged before forwarding, and a false isFinish is passed through as well.
        d.k("complete task:"+id);
        TaskManager.a().a(id,isFinish);
    }

    public static void pushTask(Context context, int count) {
    }

    /**
     * Clears TaskShowMsg.showRewardsTask and the four flags hasBannerTaskData checks (b.f, b.g_2,
     * b.h, b.i), leaving b.t and showHomeInter unchanged. It then calls TaskViews.a().b(),
     * RewardsPresenter.a().a(false) and TaskViews.a().a(activity, false), in that order.
     */
    public static void selfOnResume(Activity activity) {
        d.k("Task_PeiQiPig selfOnResume");
        TaskShowMsg.showRewardsTask = null;
        b.f = false;
        b.g_2 = false;
        b.h = false;
        b.i = false;
        TaskViews.a().b();
        RewardsPresenter.a().a(false);
        TaskViews.a().a(activity, false);
    }

    public static void onDestroy(Context context){
        // isInit stays set after this, so a later initData call will not load again.
        if(taskActiveListener!=null) taskActiveListener = null;
        if(rewardsListener!=null) rewardsListener = null;
        b.b = 0;
    }

    public static void recycle(Activity activity) {

    }
}
