/*
 * Static handlers that answer a web page's requests about offer tasks, each taking the calling
 * activity and a message string, and returning text, a flag or a number, or nothing. The list flow
 * goes from getOfferDatas (list payload) to gotoTaskDetial, which stores the chosen TaskData under
 * "list" and passes it to TaskPresenter. The detail handlers (getTaskDetailData, startAction,
 * gotoOffer) do not use msg to pick a task: they read "detailLocationTypeKey" from KeyValueStore
 * and resolve it through LocationPresenter. The other handlers return stored location data, header
 * settings or screen facts, and getModuleName returns "offer".
 */
package com.galrotix.sdk.task.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.galrotix.sdk.a.ScreenUtils;
import com.galrotix.sdk.a.b.BridgeModule;
import com.galrotix.sdk.task.a.TaskData;
import com.galrotix.sdk.task.a.TaskDataFactory;
import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.b.TaskDetail;
import com.galrotix.sdk.task.c.TaskTexts;
import com.galrotix.sdk.task.d.KeyValueStore;
import com.galrotix.sdk.task.d.TaskStatistics;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.util.TaskStates;
import com.galrotix.sdk.task.view.TaskShowMsg;
import com.galrotix.sdk.task.view.WebActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferModule implements BridgeModule {
	private static final String TAG = "Task_OfferModule";

	// get offer data
	public static String getOfferDatas(WebActivity activity, String msg) {
		com.galrotix.sdk.a.d.b("Task_OfferModule load task list data");
		// The list is requested with true, util.b.q and the location "list".
		List<Task> taskDatas = TaskPresenter.a().b(true,
				com.galrotix.sdk.task.util.b.q, "list");
		// isBack is set on the first call, so while it stays true, later calls on the same
		// activity skip the statistics step.
		if (activity != null && activity.isBack == false) {
			if (!com.galrotix.sdk.task.util.b.e) {
				TaskStatistics.a().a(taskDatas);
			}
			activity.isBack = true;
		}
		// A null or empty list closes the activity, but the method still returns
		// TaskPresenter.a().a(true, taskDatas) for that list.
		if (taskDatas == null || taskDatas.size() <= 0) {
			if (activity != null) {
				activity.finish();
			}
		}
		return TaskPresenter.a().a(true, taskDatas);
	}

	public static void gotoTaskDetial(WebActivity activity, String msg) {
		try {
			com.galrotix.sdk.a.d.b("Task_OfferModule click task list, taskId:" + msg);
			// msg is the task id. Any exception in these steps is printed and swallowed.
			Task task = TaskStore.a()
					.c(msg);
			TaskData td = TaskDataFactory.a(task);
			td.setTask(task);
			task.setShowLocationType("list");
			task.setEnterType(com.galrotix.sdk.task.util.b.r);
			// The TaskData is stored under "list" after the task has been tagged with the "list"
			// location and enter type util.b.r, and before it is handed to TaskPresenter.
			TaskStore.a().a("list", td);
			TaskPresenter.a().a(activity, td, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getTaskDetailData(WebActivity activity, String msg) {
		// msg is ignored. The result is null when the stored location resolves to no TaskData,
		// otherwise the detail payload built with false.
		TaskPresenter.a().a(false);
		String detailLocationType = KeyValueStore.a().a("detailLocationTypeKey");
		TaskData td = LocationPresenter.a().a(detailLocationType);
		if (td != null) {
			Task task = td.getTask();
			com.galrotix.sdk.a.d.b("Task_OfferModule load show detail task data，task id:" + task.getId());
			return TaskPresenter.a().a(false, task);
		}
		return null;
	}

	public static void startAction(WebActivity activity, String msg) {
		com.galrotix.sdk.a.d.b("Task_OfferModule click detail page button, taskId:" + msg);
		// msg is only logged. The task comes from the stored location, and it is marked RUNNING
		// and saved only after TaskPresenter has been given it.
		String detailLocationType = KeyValueStore.a().a("detailLocationTypeKey");
		TaskData td = LocationPresenter.a().a(detailLocationType);
		if (td != null) {
			TaskPresenter.a().a(activity, td, false);
			Task task = td.getTask();
			if (task != null) {
				task.setTaskState(TaskStates.RUNNING);
				TaskStore.a().a(task);
			}
		}
	}

	public static void gotoOffer(WebActivity activity, String msg) {
		com.galrotix.sdk.a.d.b("Task_OfferModule gotoOffer");
		String detailLocationType = KeyValueStore.a().a("detailLocationTypeKey");
		// A detail opened from "list" goes back to the task list when util.d.a() is false. Every
		// other case finishes the activity.
		if ("list".equals(detailLocationType)) {
			if (!com.galrotix.sdk.task.util.d.a()) {
				if (activity != null) {
					activity.showTaskList();
				}
				return;
			}
		}
		activity.finish();
	}

	public static void showRuleDetailCallBack(WebActivity activity, String msg) {
		com.galrotix.sdk.a.d.b("Task_OfferModule show rule now");
		TaskPresenter.a().a(false);
		if(activity != null){
			activity.showRule = true;
		}
	}

	public static String getShowBannerTaskData(Activity activity, String msg) {
		return TaskStore.a().d("sdk_banner");
	}

	public static String getShowNativeTaskData(Activity activity, String msg) {
		return TaskStore.a().d("sdk_native");
	}

	public static String getShowIntersTaskData(Activity activity, String msg) {
		String locationType = com.galrotix.sdk.task.util.d.c();
		return TaskStore.a().d(locationType);
	}

	public static void startExcuteTask(Activity activity, String msg) {
		try {
			com.galrotix.sdk.a.d.b("Task_OfferModule execute single task, msg:" + msg);
			// msg must be JSON. A missing "enterType" reads as "" through optString. Malformed
			// JSON and a NullPointerException, such as one from a null td, are printed and the
			// task is not run.
			JSONObject json = new JSONObject(msg);
			String enterType = json.optString("enterType");
			TaskData td = TaskStore
					.a().b(enterType);
			Task task = td.getTask();
			// When util.d.c(task) is true, the task is neither tagged nor presented.
			if (com.galrotix.sdk.task.util.d.c(task)) {
				return;
			}
			task.setShowLocationType(enterType);
			TaskPresenter.a().a(activity, td, true);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public static void exit(WebActivity activity, String msg) {
		if (activity != null) {
			try {
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void copyToClipboard(WebActivity activity, String msg) {
		com.galrotix.sdk.a.d.b("Task_OfferModule copyToClipboard");
		// A null or empty msg does nothing. Copying, the success message and TaskStatistics.a().b(task)
		// happen only when a detail is found.
		if (!TextUtils.isEmpty(msg)) {
			List<Task> taskDatas = TaskStore
					.a().d();
			Task task = TaskStore.a().a(taskDatas, msg);
			TaskDetail detail = com.galrotix.sdk.task.util.d.b(task);
			if(detail != null){
				com.galrotix.sdk.task.util.d.a(activity, detail.getDetailCopy());
				String copySuccessMsg = TaskTexts.a().k();
				TaskShowMsg.getInstance().showCopySuccessMsg(activity, copySuccessMsg);
				
				TaskStatistics.a().b(task);
			}
		}
	}

	public static String getHeadAttribute(WebActivity activity, String msg) {
		String result = "";
		try {
			Map<String, String> titles = TaskStore
					.a().f();
			TaskTexts config = TaskTexts.a();
			JSONObject ja = new JSONObject();
			// Without stored titles, the header uses config.n() as its title and the fixed colour
			// "#DC2625".
			if (titles == null) {
				ja.put("headTitle", config.n());
				ja.put("backgroudColor", "#DC2625");
			} else {
				for (String key : titles.keySet()) {
					// Only "backgroudimg" values pass through util.d.e. For example,
					// {"headTitle":"X","backgroudimg":"u"} gives headTitle "X" and backgroudimg
					// d.e("u").
					if (key.equals("backgroudimg")) {
						String imgUrl = titles.get(key);
						ja.put(key, com.galrotix.sdk.task.util.d.e(imgUrl));
					} else {
						ja.put(key, titles.get(key));
					}
				}
			}
			// These three texts are always added, and they replace any title entries with the same
			// keys.
			ja.put("earnRewards", config.d());
			ja.put("copyButton", config.m());
			ja.put("headDetail", config.l());

			// A JSONException leaves the result as "".
			result = ja.toString();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return result;
	}
	
	public static boolean isPad(Activity activity, String msg){
		// A null activity counts as not a pad.
		boolean flag = false;
		if (activity != null) {
			flag = ScreenUtils.i(activity);
		}
		return flag;
	}
	
	public static int getScreenWidth(Activity activity, String msg){
		int screenWidth = 0;
		try {
			WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			// The width is in density-independent units and the fraction is truncated: 1080 px at
			// density 3.0 gives 360. Any exception, including one from a null activity, returns 0.
			screenWidth = (int)(dm.widthPixels / dm.density);
			com.galrotix.sdk.a.d.b("Task_OfferModule ScreenWidth:" + screenWidth);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return screenWidth;
	}
	
	public static int getScreenHeight(Activity activity, String msg){
		int screenHeight = 0;
		try {
			WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			// For example, 1920 px at density 3.0 gives 640. A failure returns 0.
			screenHeight = (int)(dm.heightPixels / dm.density);
			com.galrotix.sdk.a.d.b("Task_OfferModule ScreenHeight:" + screenHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return screenHeight;
	}
	
	public static boolean isPortrait(Activity activity, String msg){
		try {
			int orientation = activity.getResources().getConfiguration().orientation;
			// Only landscape returns false. Portrait, any other orientation value and any
			// exception all return true.
			if(orientation == Configuration.ORIENTATION_LANDSCAPE){
				return false;
			} else if (orientation == Configuration.ORIENTATION_PORTRAIT){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public static void identifyingCode(WebActivity activity, String msg) {
	}

	@Override
	public String getModuleName() {
		return "offer";
	}

}
