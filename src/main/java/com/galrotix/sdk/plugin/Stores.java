/*
 * Exposes the shared key-value store singleton as a static field.
 */
package com.galrotix.sdk.plugin;

import com.galrotix.sdk.task.d.KeyValueStore;

/** The SDK's stores. */
public class Stores {
    public static KeyValueStore b = KeyValueStore.a();
}
