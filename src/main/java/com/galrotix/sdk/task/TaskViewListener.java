/*
 * Listener told when a task view is shown and when it closes.
 */
package com.galrotix.sdk.task;

public interface TaskViewListener {
    void onShow();
    void onClose();
}
