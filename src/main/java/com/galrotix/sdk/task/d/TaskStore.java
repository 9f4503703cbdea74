package com.galrotix.sdk.task.d;

import com.galrotix.sdk.task.a.TaskData;
import com.galrotix.sdk.task.a.TaskDataFactory;
import com.galrotix.sdk.task.b.Task;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The task store: the server's list, the task handed to each location, and the list's head. */
public class TaskStore {
    private static final TaskStore a = new TaskStore();

    public static TaskStore a() {
        return a;
    }

    /**
     * volatile, and replaced whole rather than changed, so readers see either the old list or the
     * new one.
     */
    private volatile List<Task> tasks = new ArrayList<Task>();
    private final Map<String, TaskData> handed = new HashMap<String, TaskData>();
    /** The list head's titles, set by setTaskListHead. */
    public Map<String, String> g;

    /** Takes the server's {"tasks":[...]}, restoring each task's saved state. */
    public void g(String json) throws JSONException {
        // A missing "tasks" array or a non-object entry throws, and the stored list stays as it
        // was.
        JSONArray array = new org.json.JSONObject(json).getJSONArray("tasks");
        List<Task> list = new ArrayList<Task>();
        for (int i = 0; i < array.length(); i++) {
            Task task = new Task(array.getJSONObject(i));
            // Saved states are keyed by id, so a task keeps its state across loads.
            String state = KeyValueStore.a().a("taskState_" + task.getId());
            if (state != null) {
                // A saved value that is not a number throws, and the whole load is dropped.
                task.setTaskState(Integer.parseInt(state));
            }
            list.add(task);
        }
        tasks = list;
    }

    public List<Task> d() {
        return tasks;
    }

    public Task a(List<Task> list, String id) {
        for (Task task : list) {
            // getId never returns null, so equals can't fail here; the first match wins.
            if (task.getId().equals(id)) {
                return task;
            }
        }
        return null;
    }

    public Task c(String id) {
        return a(tasks, id);
    }

    /** The tasks not finished that may show at the location type. */
    public List<Task> e(String locationType) {
        List<Task> list = new ArrayList<Task>();
        for (Task task : tasks) {
            // Finished and rewarded tasks are left out, as d.c treats every state from FINISHED up
            // as done.
            if (!com.galrotix.sdk.task.util.d.c(task) && task.a(locationType)) {
                list.add(task);
            }
        }
        return list;
    }

    public int f(String locationType) {
        return e(locationType).size();
    }

    /** The JSON of the task that the location shows, handed to it; null if none. */
    public String d(String locationType) {
        // The first matching task in server order is the one shown and handed.
        List<Task> list = e(locationType);
        if (list.isEmpty()) {
            return null;
        }
        // Handed before the JSON is built, so a JSON failure still leaves this task handed.
        a(locationType, TaskDataFactory.a(list.get(0)));
        try {
            return list.get(0).b().toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Synchronized because the map is a plain HashMap.
     */
    public synchronized void a(String locationType, TaskData td) {
        handed.put(locationType, td);
    }

    public synchronized TaskData b(String locationType) {
        return handed.get(locationType);
    }

    /** Saves the task's state. */
    public void a(Task task) {
        // Stored as a string; g reads it back with Integer.parseInt.
        KeyValueStore.a().a("taskState_" + task.getId(), String.valueOf(task.getTaskState()));
    }

    /**
     * Null until the list head is set.
     */
    public Map<String, String> f() {
        return g;
    }
}
