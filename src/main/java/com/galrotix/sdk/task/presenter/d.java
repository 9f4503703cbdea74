package com.galrotix.sdk.task.presenter;

import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.util.c;
import com.galrotix.sdk.task.view.TaskShowMsg;

/** Rewards: the first finished task is the one to show, and becomes rewarded. */
public class d {
    private static final d b = new d();

    public static d a() {
        return b;
    }

    public void a(boolean show) {
        for (Task task : com.galrotix.sdk.task.d.b.a().d()) {
            if (task.getTaskState() == c.FINISHED) {
                TaskShowMsg.showRewardsTask = task;
                task.setTaskState(c.REWARDED);
                com.galrotix.sdk.task.d.b.a().a(task);
                return;
            }
        }
    }
}
