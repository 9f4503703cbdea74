package com.galrotix.sdk.task;

/** Listener for rewards; nothing calls it. */
public interface RewardsListener {
}
