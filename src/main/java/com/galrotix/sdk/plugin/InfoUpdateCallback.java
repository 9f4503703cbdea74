/*
 * Single-method callback that onCall notifies, with no arguments and no result.
 */
package com.galrotix.sdk.plugin;

public interface InfoUpdateCallback {
    void onCall();
}
