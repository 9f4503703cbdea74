package com.galrotix.sdk.a.b;

/** A module that the task pages call through the bridge, under its name. */
public interface BridgeModule {
    /**
     * The key that JsBridge registers the module under; pages pass it as the module argument.
     */
    String getModuleName();
}
