/*
 * Finishes tasks when the package they name is installed: on a package-added broadcast, each
 * running task whose pkg equals the new package becomes finished and is saved.
 */
package com.galrotix.sdk.task.service;

import android.content.Context;
import android.content.Intent;

import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.util.TaskStates;

/** An app was installed: the running task that asked for it is finished. */
public class InstallHandler {
    private static final InstallHandler b = new InstallHandler();

    public static InstallHandler a() {
        return b;
    }

    public void a(Context context, Intent intent) {
        // Other actions, and intents without data, are ignored.
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        // For a package: uri, the scheme-specific part is the package name.
        String pkg = intent.getData().getSchemeSpecificPart();
        for (Task task : TaskStore.a().d()) {
            if (task.getTaskState() == TaskStates.RUNNING && pkg.equals(task.a().optString("pkg"))) {
                task.setTaskState(TaskStates.FINISHED);
                TaskStore.a().a(task);
            }
        }
    }
}
