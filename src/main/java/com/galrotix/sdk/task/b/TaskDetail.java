package com.galrotix.sdk.task.b;

import org.json.JSONObject;

/** A task's detail. */
public class TaskDetail {
    private final JSONObject a;

    public TaskDetail(JSONObject json) {
        a = json;
    }

    public String getDetailCopy() {
        return a.optString("copy");
    }
}
