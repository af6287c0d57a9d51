package com.samsung.scsp.framework.core.util;

import java.util.function.Supplier;

/**
 * Stands in for the cloud SDK's stored core values. Only the device registration id is read; a
 * device never registered with the cloud (as here) has none, so it reads as an empty string.
 */
public final class ScspCorePreferences {
    private static final ScspCorePreferences INSTANCE = new ScspCorePreferences();

    private volatile String registration = "";
    public final Supplier<String> registrationId = () -> registration;

    private ScspCorePreferences() {
    }

    public static ScspCorePreferences get() {
        return INSTANCE;
    }
}
