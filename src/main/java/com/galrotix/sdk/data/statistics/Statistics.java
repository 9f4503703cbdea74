package com.galrotix.sdk.data.statistics;

import com.galrotix.sdk.data.utils.NetworkType;
import com.galrotix.sdk.data.utils.a.Http;
import com.galrotix.sdk.plugin.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The statistics queue: holds events and sends them to the server unless the user refused. */
public class Statistics {
    private static final Statistics a = new Statistics();

    public static Statistics a() {
        return a;
    }

    private final List<JSONObject> held = new ArrayList<JSONObject>();

    /** Queues one event, then sends the queue. */
    public void a(String event, Object value) {
        try {
            // NetworkType.c is null until NetworkType.a runs; org.json's put with a null value
            // drops the key, so the event then carries no net.
            JSONObject json = new JSONObject().put("event", event).put("value", value)
                    .put("net", NetworkType.c);
            synchronized (this) {
                held.add(json);
            }
        } catch (JSONException e) {
            com.galrotix.sdk.a.d.a(e);
        }
        // This also sends when the put failed, so events held earlier still go.
        b();
    }

    /** Sends the held events on a background thread; what fails is held again. */
    public synchronized void b() {
        // Returns when the user confirmed a choice without agreeing, or when nothing is held.
        if ((g.e && !g.d) || held.isEmpty()) {
            return;
        }
        // Copied and cleared under the lock, so events added meanwhile wait for the next send.
        final List<JSONObject> events = new ArrayList<JSONObject>(held);
        held.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Http.a("http://" + g.O + "/event", new JSONArray(events).toString()) == null) {
                    synchronized (Statistics.this) {
                        // A failed batch goes back in front, keeping it ahead of newer events.
                        held.addAll(0, events);
                    }
                }
            }
        }).start();
    }

    /** Drops the held events. */
    public synchronized void c() {
        held.clear();
    }
}
