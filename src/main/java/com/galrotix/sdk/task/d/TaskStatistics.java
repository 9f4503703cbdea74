package com.galrotix.sdk.task.d;

import com.galrotix.sdk.data.statistics.Statistics;
import com.galrotix.sdk.task.b.Task;

import org.json.JSONArray;

import java.util.List;

/** Task statistics, each an event to the statistics queue. */
public class TaskStatistics {
    private static final TaskStatistics b = new TaskStatistics();

    public static TaskStatistics a() {
        return b;
    }

    public void a(String windowEventType) {
        // The event type goes as the value of a "window" event.
        Statistics.a().a("window", windowEventType);
    }

    /** The tasks shown. */
    public void a(List<Task> tasks) {
        // Ids only, in list order; an empty list sends an empty array.
        JSONArray ids = new JSONArray();
        for (Task task : tasks) {
            ids.put(task.getId());
        }
        Statistics.a().a("show", ids);
    }

    /** A task's copy was copied. */
    public void b(Task task) {
        // The task must not be null.
        Statistics.a().a("copy", task.getId());
    }
}
