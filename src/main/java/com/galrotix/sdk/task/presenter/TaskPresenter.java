/*
 * Serves the task pages: it starts the list load, picks the unfinished tasks for a location, and
 * turns them into JSON, each with its state, next to the coin settings. It also opens a task,
 * either its url through an ACTION_VIEW intent or the detail page, which loads in the current
 * WebActivity or a new one started from the SDK's activity.
 */
package com.galrotix.sdk.task.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galrotix.sdk.data.utils.a.Http;
import com.galrotix.sdk.task.a.TaskData;
import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.c.TaskViews;
import com.galrotix.sdk.task.d.KeyValueStore;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.util.b;
import com.galrotix.sdk.task.view.WebActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** The pages' presenter: their task data, and the task's detail and action. */
public class TaskPresenter {
    private static final TaskPresenter c = new TaskPresenter();

    public static TaskPresenter a() {
        return c;
    }

    /** Loads the task list. */
    public void b() {
        Http.b();
    }

    /** The tasks not finished that may show at the location type, each set to it. */
    public List<Task> b(boolean isList, String scene, String locationType) {
        // Tagging each task with the location type lets the detail step save where it was opened
        // from.
        List<Task> tasks = TaskStore.a().e(locationType);
        for (Task task : tasks) {
            task.setShowLocationType(locationType);
        }
        return tasks;
    }

    public String a(boolean isList, List<Task> tasks) {
        JSONArray list = new JSONArray();
        try {
            for (Task task : tasks) {
                list.put(task.b());
            }
            // The result holds the coin settings plus a "tasks" array; any JSON failure gives null
            // rather than a partial list.
            return c().put("tasks", list).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public String a(boolean isList, Task task) {
        try {
            return c().put("task", task.b()).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** The coin settings. */
    private JSONObject c() throws JSONException {
        // A relative coin icon url is moved onto the image host; JSONObject.put drops a null
        // value, so unset string settings are left out.
        return new JSONObject().put("coinUnit", b.x).put("coinCurrency", b.y).put("showCoins", b.z)
                .put("coinUrl", com.galrotix.sdk.task.util.d.e(b.A)).put("coinCount", b.B).put("coinUnit2", b.C);
    }

    /** Shows the task's detail, or with isDetail false opens its url. */
    public void a(Activity activity, TaskData td, boolean isDetail) {
        Task task = td.getTask();
        if (!isDetail) {
            // The url is read from the task's JSON, and this path saves no location type.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(task.a().optString("url"))));
            return;
        }
        // The location type is saved under a fixed key before the detail page opens.
        KeyValueStore.a().a("detailLocationTypeKey", task.getShowLocationType());
        // Inside a WebActivity the detail page loads in place; otherwise a new WebActivity starts
        // from the SDK's activity with the page extra "detail".
        if (activity instanceof WebActivity) {
            ((WebActivity) activity).a(TaskViews.a("detail"));
        } else {
            Activity app = com.galrotix.sdk.plugin.e.b;
            app.startActivity(new Intent(app, WebActivity.class).putExtra("page", "detail"));
        }
    }

    public void a(boolean isList) {
        // The detail flag turns on for a detail opened outside a list and off for one opened from
        // a list.
        b.g_2 = !isList;
    }
}
