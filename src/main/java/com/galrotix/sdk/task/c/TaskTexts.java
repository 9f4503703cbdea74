/*
 * Holds the task pages' fixed texts and the list head's detail, whose default TaskManager replaces
 * through the public field a that l returns.
 */
package com.galrotix.sdk.task.c;

/** The task pages' texts. */
public class TaskTexts {
    private static final TaskTexts b = new TaskTexts();

    public static TaskTexts a() {
        return b;
    }

    /** The list head's detail. */
    public String a = "Complete a task to earn its reward";

    public String k() {
        return "Copied";
    }

    public String n() {
        return "Free Rewards";
    }

    public String d() {
        return "Earn rewards";
    }

    public String m() {
        return "Copy";
    }

    public String l() {
        return a;
    }
}
