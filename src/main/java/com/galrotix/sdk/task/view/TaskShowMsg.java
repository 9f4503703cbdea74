package com.galrotix.sdk.task.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.util.b;

/** The SDK's messages: a copy done, and a task's reward. */
public class TaskShowMsg {
    private static final TaskShowMsg a = new TaskShowMsg();

    /** The rewarded task whose message is to show. */
    public static Task showRewardsTask;

    public static TaskShowMsg getInstance() {
        return a;
    }

    public void showCopySuccessMsg(Activity activity, String msg) {
        // A short toast; it needs no window of its own.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /** The reward message: a toast, or a dialog when the remind dialog is on. */
    public void a(Activity activity, Task task) {
        // A missing title gives "" and missing coins give 0, e.g. "Quest: +50 coins".
        String msg = task.a().optString("title") + ": +" + task.a().optInt("coins") + " " + b.x;
        if (b.a) {
            // Needs an activity that is still showing; the only button is OK, and it just closes
            // the dialog.
            new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
