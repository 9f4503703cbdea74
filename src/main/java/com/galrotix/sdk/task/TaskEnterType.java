/*
 * String identifiers for the entry point through which a task list is opened. They cover SDK
 * placements, single-task mode, game moments and offers attached to those moments.
 */
package com.galrotix.sdk.task;

public class TaskEnterType {
    public static final String UN_KNOW = "un_know"; //默认的时候使用
    /**
     * SDK_BANNER and SDK_NATIVE share their values with TaskShowLocationType, but SDK_INTERSTITIAL
     * ("sdk_interstitial") differs from TaskShowLocationType's "sdk_inter".
     */
    public static final String SDK_BANNER = "sdk_banner"; //sdk
    public static final String SDK_INTERSTITIAL = "sdk_interstitial";//sdk
    public static final String SDK_NATIVE = "sdk_native"; //sdk
    public static final String SDK_ICON = "skd_icon"; //sdk

    public static final String ONE_TASK = "oneTask"; //只有单个任务

    public static final String GAME_START = "gamestart";
    public static final String GAME_OVER = "gameover";
    public static final String OFFER = "offer";
    public static final String SHOP = "shop";
    public static final String MORE = "more";

    public static final String OFFER_ON_GAME_START = "offer_on_gamestart";
    public static final String OFFER_ON_GAME_OVER = "offer_on_gameover";
    public static final String OFFER_ON_SHOP = "offer_on_shop";
    public static final String OFFER_ON_MORE = "offer_on_more";
}
