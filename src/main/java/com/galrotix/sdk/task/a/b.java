package com.galrotix.sdk.task.a;

/** Makes the task handed to a page or an action. */
public class b {
    public static a_2 a(com.galrotix.sdk.task.b.a_2 task) {
        a_2 td = new a_2();
        td.setTask(task);
        return td;
    }
}
