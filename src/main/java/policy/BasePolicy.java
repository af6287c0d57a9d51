package policy;

import fota.registration.TimeoutConfig;

/**
 * The update policy of one kind of earbuds plugin: its kind, the plugin's update texts
 * (a pluginconfig.PluginConfig) and how long a request to the update server may take.
 */
public abstract class BasePolicy {
    public final int kind;
    public final Object pluginConfig;

    public BasePolicy(int kind, Object pluginConfig) {
        this.kind = kind;
        this.pluginConfig = pluginConfig;
    }

    /** The time a request may take: the common ten seconds unless a plugin needs longer. */
    public long getTimeoutMillis() {
        return TimeoutConfig.TIMEOUT_MILLIS;
    }
}
