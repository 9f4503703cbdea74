package com.galrotix.sdk.task.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.galrotix.sdk.task.c.TaskViews;

/** Shows the task list, or the page that the Intent's "page" extra names. */
public class WebActivity extends Activity {
    /** The list's shown tasks were counted. */
    public boolean isBack;
    /** The page shows its rule. */
    public boolean showRule;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = getIntent().getStringExtra("page");
        // With no "page" extra the activity shows the list.
        webView = TaskViews.b(this, page == null ? "list" : page);
        setContentView(webView);
    }

    public void showTaskList() {
        a(TaskViews.a("list"));
    }

    public void a(String url) {
        // webView is set only in onCreate, so this must not run before it.
        webView.loadUrl(url);
    }

    /** Back closes a shown rule first. */
    @Override
    public void onBackPressed() {
        // The first Back only closes the rule by reloading the page; a later Back leaves the
        // activity.
        if (showRule) {
            showRule = false;
            webView.reload();
        } else {
            super.onBackPressed();
        }
    }
}
