/*
 * Identifiers for where tasks are shown. TaskAgent passes SDK_BANNER, SDK_NATIVE and
 * SDK_INTERSTITIAL to TaskStore and TaskManager, and uses POP_WINDOW as the default dialog entry
 * type.
 */
package com.galrotix.sdk.task;

public class TaskShowLocationType {
    public static final String ALL = "all";

    public static final String NONE = "none";
    public static final String SDK_BANNER = "sdk_banner";
    public static final String SDK_INTERSTITIAL = "sdk_inter";
    public static final String SDK_EXIST = "sdk_exit";
    public static final String SDK_ICON = "sdk_icon";
    public static final String SDK_NATIVE = "sdk_native";

    public static final String LIST = "list";

    public static final String POP_WINDOW = "popwindow";
}
