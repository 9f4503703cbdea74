/*
 * String constants naming window events, for the windowEventType parameters of TaskAgent. Each
 * value is mixed-case, unlike the lower-case TaskEnterType values.
 */
package com.galrotix.sdk.task;

public class TaskWindowEventType {
    public static final String UN_KONW = "unKnow";
    public static final String PRE_SHOW_WINDOW = "Pre_ShowWindow"; //填写预设的枚举
    public static final String PRE_SHOW_WINDOW_NO_TASK = "Pre_ShowWindow_NoTask"; //填写预设的枚举
    public static final String PRE_CLICK_OFFER = "Pre_ClickOffer"; //填写预设的枚举
    public static final String PRE_CLICK_VIDEO = "Pre_ClickVideo";
    public static final String PRE_CLICK_CLOSE = "Pre_ClickClose";
}
