/*
 * Task states in order; code compares against FINISHED with >=, so the order matters.
 */
package com.galrotix.sdk.task.util;

/** Task states. */
public class TaskStates {
    public static final int NEW = 0;
    public static final int RUNNING = 1;
    public static final int FINISHED = 2;
    public static final int REWARDED = 3;
}
