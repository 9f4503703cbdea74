/*
 * Maps a task option index to its scene: 0 is game start through 4 is more; any other index,
 * negative included, gives the unknown type.
 */
package com.galrotix.sdk.task.c;

import com.galrotix.sdk.task.TaskEnterType;

/** Maps a task option to its scene. */
public class TaskScenes {
    private static final TaskScenes b = new TaskScenes();
    private static final String[] scenes = {TaskEnterType.GAME_START, TaskEnterType.GAME_OVER, TaskEnterType.OFFER,
            TaskEnterType.SHOP, TaskEnterType.MORE};

    public static TaskScenes a() {
        return b;
    }

    public String a(int taskOpt) {
        return taskOpt >= 0 && taskOpt < scenes.length ? scenes[taskOpt] : TaskEnterType.UN_KNOW;
    }
}
