package com.galrotix.sdk.task.b;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A task, as one JSON object of the server's list, with where it shows and its state. */
public class Task {
    private final JSONObject json;
    private String showLocationType;
    private String enterType;
    /**
     * Starts at 0, TaskStates.NEW, until a saved state or the setter changes it.
     */
    private int taskState;

    public Task(JSONObject json) {
        this.json = json;
    }

    /** The server's JSON. */
    public JSONObject a() {
        return json;
    }

    /** Whether the task may show at the location type. */
    public boolean a(String locationType) {
        // A task without a locations array shows nowhere; matching is exact and case-sensitive.
        JSONArray l = json.optJSONArray("locations");
        for (int i = 0; l != null && i < l.length(); i++) {
            if (l.optString(i).equals(locationType)) {
                return true;
            }
        }
        return false;
    }

    /** The JSON for pages: the server's, with the state. */
    public JSONObject b() throws JSONException {
        // Copied through a string, so adding the state leaves the server's JSON unchanged.
        return new JSONObject(json.toString()).put("state", taskState);
    }

    public String getId() {
        // A missing id gives "", never null, so tasks without an id all share it.
        return json.optString("id");
    }

    public String getShowLocationType() {
        return showLocationType;
    }

    public void setShowLocationType(String showLocationType) {
        this.showLocationType = showLocationType;
    }

    public void setEnterType(String enterType) {
        this.enterType = enterType;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }
}
