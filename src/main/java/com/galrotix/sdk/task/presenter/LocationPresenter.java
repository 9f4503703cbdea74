/*
 * Looks up the task data that TaskStore last handed to a location type; null if that location was
 * never handed one.
 */
package com.galrotix.sdk.task.presenter;

import com.galrotix.sdk.task.a.TaskData;
import com.galrotix.sdk.task.d.TaskStore;

/** The task handed to a location. */
public class LocationPresenter {
    private static final LocationPresenter c = new LocationPresenter();

    public static LocationPresenter a() {
        return c;
    }

    public TaskData a(String locationType) {
        return TaskStore.a().b(locationType);
    }
}
