package com.galrotix.sdk.task.b;

import org.json.JSONObject;

/** A task's detail. */
public class b {
    private final JSONObject a;

    public b(JSONObject json) {
        a = json;
    }

    public String getDetailCopy() {
        return a.optString("copy");
    }
}
