package com.galrotix.sdk.task.b;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A task, as one JSON object of the server's list, with where it shows and its state. */
public class Task {
    private final JSONObject a;
    private String b;
    private String c;
    private int d;

    public Task(JSONObject json) {
        a = json;
    }

    /** The server's JSON. */
    public JSONObject a() {
        return a;
    }

    /** Whether the task may show at the location type. */
    public boolean a(String locationType) {
        JSONArray l = a.optJSONArray("locations");
        for (int i = 0; l != null && i < l.length(); i++) {
            if (l.optString(i).equals(locationType)) {
                return true;
            }
        }
        return false;
    }

    /** The JSON for pages: the server's, with the state. */
    public JSONObject b() throws JSONException {
        return new JSONObject(a.toString()).put("state", d);
    }

    public String getId() {
        return a.optString("id");
    }

    public String getShowLocationType() {
        return b;
    }

    public void setShowLocationType(String showLocationType) {
        b = showLocationType;
    }

    public void setEnterType(String enterType) {
        c = enterType;
    }

    public int getTaskState() {
        return d;
    }

    public void setTaskState(int taskState) {
        d = taskState;
    }
}
