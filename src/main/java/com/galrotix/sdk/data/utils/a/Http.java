package com.galrotix.sdk.data.utils.a;

import com.galrotix.sdk.plugin.g;
import com.galrotix.sdk.task.d.TaskStore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** HTTP to the server, and the task list's loader. */
public class Http {
    /** GET (body null) or POST of the body; the answer's text, or null on failure. */
    public static String a(String url, String body) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read may each wait 10 s, so one call can block for 20 s or more; call it
            // off the main thread.
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            // A null body means GET; any other body, even an empty one, makes this a JSON POST.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                OutputStream out = c.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Only 200 counts; any other code, including other 2xx codes, gives null.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The \A delimiter reads the whole stream as one token; an empty body throws and so
            // gives null.
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            com.galrotix.sdk.a.d.a(url, e);
            return null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /** Loads the task list on a background thread into the task store. */
    public static void b() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs off the calling thread; a null answer leaves the store as it was.
                String json = a("http://" + g.O + "/task/list", null);
                try {
                    if (json != null) {
                        TaskStore.a().g(json);
                    }
                } catch (Exception e) {
                    com.galrotix.sdk.a.d.a(e);
                }
            }
        }).start();
    }
}
