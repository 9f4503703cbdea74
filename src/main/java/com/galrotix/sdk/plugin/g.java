package com.galrotix.sdk.plugin;

import java.util.Locale;

/** The SDK's settings. */
public class g {
    /** The server's domain. */
    public static String O = "galrotix.com";
    /** The consent page's name. */
    public static String f = Locale.getDefault().getLanguage();
    public static boolean c;
    public static int q;
    /** The user agreed. */
    public static boolean d;
    /** The user confirmed a choice. */
    public static boolean e;
    public static boolean R = true;
}
