/*
 * Wraps a task's detail JSON; the copy text is empty when that key is absent.
 */
package com.galrotix.sdk.task.b;

import org.json.JSONObject;

/** A task's detail. */
public class TaskDetail {
    private final JSONObject json;

    public TaskDetail(JSONObject json) {
        this.json = json;
    }

    public String getDetailCopy() {
        return json.optString("copy");
    }
}
