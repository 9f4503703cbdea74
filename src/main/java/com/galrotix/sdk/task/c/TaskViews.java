package com.galrotix.sdk.task.c;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.galrotix.sdk.a.b.JsBridge;
import com.galrotix.sdk.task.TaskShowLocationType;
import com.galrotix.sdk.task.TaskViewListener;
import com.galrotix.sdk.task.d.TaskStatistics;
import com.galrotix.sdk.task.util.b;
import com.galrotix.sdk.task.util.d;
import com.galrotix.sdk.task.view.TaskShowMsg;
import com.galrotix.sdk.task.view.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The task surfaces: the list in an activity or a dialog, the banner and native views, and the
 * interstitial dialog, each a task page in an SDK WebView.
 */
public class TaskViews {
    private static final TaskViews c = new TaskViews();

    public static TaskViews a() {
        return c;
    }

    /** The views handed out that are attached. */
    private final List<WebView> attached = new ArrayList<WebView>();

    /** The url of a task page. */
    public static String a(String page) {
        // A page name becomes a relative path that d.e puts on the server's image host, e.g.
        // "list" gives res/task/list.html there.
        return d.e("res/task/" + page + ".html");
    }

    /** An SDK WebView, with JavaScript and the bridge, on a task page. */
    public static WebView b(Activity activity, String page) {
        WebView webView = new WebView(activity);
        // The bridge needs JavaScript on; pages reach it as the global object galrotix.
        webView.getSettings().setJavaScriptEnabled(true);
        // Each view gets its own bridge, bound to this activity, which module calls receive.
        webView.addJavascriptInterface(new JsBridge(activity), "galrotix");
        webView.loadUrl(a(page));
        return webView;
    }

    public void a(Activity activity, String scene, String windowEventType) {
        // The flags and the window event are set before the activity starts.
        a(scene, TaskShowLocationType.LIST, windowEventType);
        activity.startActivity(new Intent(activity, WebActivity.class));
    }

    public void a(Activity activity, String scene, String windowEventType, String enterType, TaskViewListener listener) {
        a(scene, enterType, windowEventType);
        // Marked as a list, so dismissing this dialog clears b.i.
        c(activity, "list", listener, true);
    }

    private void a(String scene, String enterType, String windowEventType) {
        b.q = scene;
        b.r = enterType;
        // b.i stays true until a list dialog is dismissed; the activity list doesn't clear it
        // here.
        b.i = true;
        // Each opening queues a window event for the statistics.
        TaskStatistics.a().a(windowEventType);
    }

    public View a(Activity activity, int taskOpt, TaskViewListener listener) {
        // taskOpt is not used; every banner loads the same page.
        return a(b(activity, "banner"), listener, false);
    }

    public View a(Activity activity, TaskViewListener listener) {
        return a(b(activity, "native"), listener, true);
    }

    public void a(Activity activity, String taskOpt, TaskViewListener listener) {
        // Only "exit" selects SDK_EXIST; any other option, null included, gives SDK_INTERSTITIAL.
        b.D = "exit".equals(taskOpt) ? TaskShowLocationType.SDK_EXIST : TaskShowLocationType.SDK_INTERSTITIAL;
        c(activity, "inter", listener, false);
    }

    /** Reloads the views handed out. */
    public void b() {
        // Iterates over a copy, so views attaching or detaching meanwhile can't break the loop.
        for (WebView webView : new ArrayList<WebView>(attached)) {
            webView.reload();
        }
    }

    /** Shows the reward of a finished task, if any. */
    public void a(Activity activity, boolean show) {
        // show is not used; nothing shows until RewardsPresenter sets showRewardsTask.
        if (TaskShowMsg.showRewardsTask != null) {
            TaskShowMsg.getInstance().a(activity, TaskShowMsg.showRewardsTask);
        }
    }

    /** A dialog on a task page; the listener hears its show and dismiss. */
    private void c(Activity activity, String page, final TaskViewListener listener, final boolean isList) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(b(activity, page));
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The listener is optional; with null there are no callbacks.
                if (listener != null) {
                    listener.onShow();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a list dialog clears b.i; the interstitial leaves it as it was.
                b.i &= !isList;
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // Shown last, so both listeners are set before onShow can fire.
        dialog.show();
    }

    /** A view handed out; the listener hears its attach and detach. */
    private View a(final WebView webView, final TaskViewListener listener, final boolean isNative) {
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // attached holds only views that are in a window, so b() reloads only those.
                attached.add(webView);
                // Only native views set b.t; a banner never does.
                b.t |= isNative;
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                attached.remove(webView);
                // Detaching any native view clears b.t, even if another native view is still
                // attached.
                b.t &= !isNative;
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        return webView;
    }
}
