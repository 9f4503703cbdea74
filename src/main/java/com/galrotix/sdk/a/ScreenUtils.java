package com.galrotix.sdk.a;

import android.app.Activity;
import android.content.Context;

/** Screen helpers. */
public class ScreenUtils {
    /** dp to pixels. */
    public static int a(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A tablet: the smallest screen width is at least 600 dp. */
    public static boolean i(Activity activity) {
        // 600 dp is the tablet threshold; the value is independent of orientation.
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
