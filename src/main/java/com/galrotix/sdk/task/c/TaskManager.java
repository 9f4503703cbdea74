/*
 * Backs the task API: it checks whether tasks are available, puts coin settings and the list
 * head's texts into shared static state, and marks a task finished or new. Each state change goes
 * to the key-value store, so it is restored when the list loads again.
 */
package com.galrotix.sdk.task.c;

import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.util.b;
import com.galrotix.sdk.task.util.TaskStates;

import java.util.HashMap;
import java.util.Map;

/** The task API's data checks and settings. */
public class TaskManager {
    private static final TaskManager e = new TaskManager();

    public static TaskManager a() {
        return e;
    }

    /** There are tasks; with isTask, one of those at the enter type must be new. */
    public boolean a(int taskSize, boolean isTask, String enterType) {
        if (taskSize <= 0) {
            return false;
        }
        if (!isTask) {
            return true;
        }
        // Only unfinished tasks at the enter type are scanned, so running tasks alone give false;
        // states RUNNING and NEW together give true.
        for (Task task : TaskStore.a().e(enterType)) {
            if (task.getTaskState() == TaskStates.NEW) {
                return true;
            }
        }
        return false;
    }

    public void a(String coinUnit, String coinUrl, String coinUnit2, int coinCount2, float coinCurrency2) {
        b.x = coinUnit;
        b.A = coinUrl;
        b.C = coinUnit2;
        b.B = coinCount2;
        b.y = coinCurrency2;
    }

    public void a(String title, String detail, String icon) {
        // The icon goes under the "backgroudimg" key, spelled as it stands; the detail text goes
        // to TaskTexts.
        Map<String, String> titles = new HashMap<String, String>();
        titles.put("headTitle", title);
        titles.put("backgroudimg", icon);
        TaskStore.a().g = titles;
        TaskTexts.a().a = detail;
    }

    public void a(String id, boolean isFinish) {
        // An unknown id changes nothing and saves nothing.
        Task task = TaskStore.a().c(id);
        if (task != null) {
            task.setTaskState(isFinish ? TaskStates.FINISHED : TaskStates.NEW);
            TaskStore.a().a(task);
        }
    }
}
