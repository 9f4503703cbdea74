package com.galrotix.sdk.task.util;

/** The task surfaces' flags and the app's coin settings. */
public class b {
    /** Reward messages show as a dialog. */
    public static boolean a;
    public static int b;
    public static boolean e;
    public static boolean f;
    /** A task detail shows. */
    public static boolean g_2;
    public static boolean h;
    /** A task list shows. */
    public static boolean i;
    /** A native task view is attached. */
    public static boolean t;
    /** The open list's scene id and enter type. */
    public static String q;
    public static String r;
    /** Coins: unit, currency, shown, icon, count, and setRewards' second unit. */
    public static String x = "coins";
    /**
     * Stays 0 until the coin settings are set.
     */
    public static float y;
    /**
     * Coins show unless this is turned off; pages get it as showCoins.
     */
    public static boolean z = true;
    public static String A;
    public static int B;
    public static String C;
    /** The interstitial's location type. */
    public static String D;
}
