/*
 * Picks one finished task per call for its reward message.
 */
package com.galrotix.sdk.task.presenter;

import com.galrotix.sdk.task.b.Task;
import com.galrotix.sdk.task.d.TaskStore;
import com.galrotix.sdk.task.util.TaskStates;
import com.galrotix.sdk.task.view.TaskShowMsg;

/** Rewards: the first finished task is the one to show, and becomes rewarded. */
public class RewardsPresenter {
    private static final RewardsPresenter b = new RewardsPresenter();

    public static RewardsPresenter a() {
        return b;
    }

    /**
     * Only the first finished task in list order moves on each call; any others stay finished for
     * later calls, and nothing happens if none is finished.
     */
    public void a(boolean show) {
        for (Task task : TaskStore.a().d()) {
            if (task.getTaskState() == TaskStates.FINISHED) {
                TaskShowMsg.showRewardsTask = task;
                // Marking it rewarded and saving it keeps a repeat call from picking the same
                // task.
                task.setTaskState(TaskStates.REWARDED);
                TaskStore.a().a(task);
                return;
            }
        }
    }
}
