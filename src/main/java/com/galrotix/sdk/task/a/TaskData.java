package com.galrotix.sdk.task.a;

import com.galrotix.sdk.task.b.Task;

/** The task handed to a page or an action. */
public class TaskData {
    /**
     * Null until setTask; TaskDataFactory always sets it.
     */
    private Task task;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }
}
