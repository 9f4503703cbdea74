package com.galrotix.sdk.task.a;

/** The task handed to a page or an action. */
public class a_2 {
    private com.galrotix.sdk.task.b.a_2 a;

    public com.galrotix.sdk.task.b.a_2 getTask() {
        return a;
    }

    public void setTask(com.galrotix.sdk.task.b.a_2 task) {
        a = task;
    }
}
