package app.plugin;

import database.DeviceFilter;

/**
 * Whether a model is one of the earbuds this app manages (registered in the device registry).
 */
public final class PluginUtil {
    private PluginUtil() {
    }

    public static boolean isPluginDevice(String modelName) {
        return DeviceFilter.matches(modelName);
    }
}
