package app.uiready;

/**
 * Debug switches of the widget rendering: when enabled, the debug-info modifier of a view is
 * read while the modifiers are applied.
 */
public final class DebugFlags {
    public static boolean enabled;

    private DebugFlags() {
    }
}
