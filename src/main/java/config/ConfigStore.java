package config;

import finder.FmmConfig;

/**
 * The find-my service configuration being edited (current) and the one last made active.
 * publish makes a configuration the active one and keeps it.
 */
public final class ConfigStore {
    public static FmmConfig current = new FmmConfig();
    public static FmmConfig active;

    private ConfigStore() {
    }

    public static synchronized void publish(FmmConfig config) {
        active = config;
        config.apply();
    }
}
