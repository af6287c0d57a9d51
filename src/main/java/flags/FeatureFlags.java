package flags;

/**
 * A feature switch the widgets read; off until something turns it on.
 */
public final class FeatureFlags {
    public static boolean enabled;

    private FeatureFlags() {
    }
}
