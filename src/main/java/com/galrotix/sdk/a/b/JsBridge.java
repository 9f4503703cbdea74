package com.galrotix.sdk.a.b;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.galrotix.sdk.task.presenter.OfferModule;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The JavaScript bridge of every SDK WebView: calls a registered module's public static method
 * with the hosting activity (or null where the parameter doesn't take it) and the page's message.
 */
public class JsBridge {
    private static final Map<String, Class<?>> modules = new HashMap<String, Class<?>>();

    static {
        // Only modules registered here are reachable from pages, each under its own name.
        modules.put(new OfferModule().getModuleName(), OfferModule.class);
    }

    private final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String call(String module, String method, String msg) {
        try {
            for (Method m : modules.get(module).getMethods()) {
                if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers())) {
                    // The first static method matching the name runs. It must take exactly two
                    // parameters: the activity, or null if the type doesn't accept it, then the
                    // message.
                    Object r = m.invoke(null, m.getParameterTypes()[0].isInstance(activity) ? activity : null, msg);
                    // A null result stays null; any other result goes to the page as its string
                    // form.
                    return r == null ? null : String.valueOf(r);
                }
            }
        } catch (Exception e) {
            // Any failure is logged under module.method, and the page gets null.
            com.galrotix.sdk.a.d.a(module + "." + method, e);
        }
        return null;
    }
}
