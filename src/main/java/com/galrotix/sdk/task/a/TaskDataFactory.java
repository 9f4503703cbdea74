package com.galrotix.sdk.task.a;

import com.galrotix.sdk.task.b.Task;

/** Makes the task handed to a page or an action. */
public class TaskDataFactory {
    public static TaskData a(Task task) {
        // A new holder on each call, so locations never share one.
        TaskData td = new TaskData();
        td.setTask(task);
        return td;
    }
}
