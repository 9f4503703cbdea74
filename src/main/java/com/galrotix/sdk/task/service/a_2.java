package com.galrotix.sdk.task.service;

import android.content.Context;
import android.content.Intent;

import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.util.c;

/** An app was installed: the running task that asked for it is finished. */
public class a_2 {
    private static final a_2 b = new a_2();

    public static a_2 a() {
        return b;
    }

    public void a(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        String pkg = intent.getData().getSchemeSpecificPart();
        for (Task task : TaskStore.a().d()) {
            if (task.getTaskState() == c.RUNNING && pkg.equals(task.a().optString("pkg"))) {
                task.setTaskState(c.FINISHED);
                TaskStore.a().a(task);
            }
        }
    }
}
