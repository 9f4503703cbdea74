package com.galrotix.sdk.task.a;

import com.galrotix.sdk.task.b.Task;

/** The task handed to a page or an action. */
public class TaskData {
    private Task a;

    public Task getTask() {
        return a;
    }

    public void setTask(Task task) {
        a = task;
    }
}
