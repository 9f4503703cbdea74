package com.galrotix.sdk.task.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galrotix.sdk.plugin.g;
import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.b.TaskDetail;
import com.galrotix.sdk.task.d.TaskStore;

import org.json.JSONObject;

/** Task helpers. */
public class d {
    public static void k(String msg) {
        com.galrotix.sdk.a.d.b(msg);
    }

    /** The list has at most one task. */
    public static boolean a() {
        // Counts unfinished tasks at the "list" location; zero also counts as at most one.
        return TaskStore.a().f("list") <= 1;
    }

    /** The interstitial's location type. */
    public static String c() {
        return b.D;
    }

    /** No task, or a finished one. */
    public static boolean c(Task task) {
        // Null counts as done, so callers need no null check.
        return task == null || task.getTaskState() >= TaskStates.FINISHED;
    }

    /** The task's detail, or null. */
    public static TaskDetail b(Task task) {
        // A null task, or one without a detail object, gives null.
        JSONObject detail = task == null ? null : task.a().optJSONObject("detail");
        return detail == null ? null : new TaskDetail(detail);
    }

    /**
     * Replaces the clipboard's primary clip, under the label "task".
     */
    public static void a(Activity activity, String text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("task", text));
    }

    /** A relative url on the server's image host. */
    public static String e(String url) {
        // Null stays null, and urls starting with http, https included, stay as they are; anything
        // else gets the image host prefix, e.g. "a.png" becomes a.png on that host.
        return url == null || url.startsWith("http") ? url : "http://img." + g.O + "/" + url;
    }
}
