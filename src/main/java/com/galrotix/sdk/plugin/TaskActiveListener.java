package com.galrotix.sdk.plugin;

/** Listener for task activity; nothing calls it. */
public interface TaskActiveListener {
}
