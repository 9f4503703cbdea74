/*
 * Task categories, with ALL_TASK ahead of the six specific kinds.
 */
package com.galrotix.sdk.task;

public enum TaskType {
    ALL_TASK, APP, WEB, READ, SHOP, SHARE, FOLLOW;
}
