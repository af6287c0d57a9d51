package ui;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The configuration the app's screens and widgets are drawn for: the Application copies it in at
 * start and on every configuration change (night mode, locale, font scale, orientation).
 */
public final class ComposeUtils {
    private static volatile Configuration configuration;

    private ComposeUtils() {
    }

    /** Keeps a copy of the context's current configuration. */
    public static void updateConfiguration(Context context) {
        configuration = new Configuration(context.getResources().getConfiguration());
    }

    /** The configuration last kept, or null before the Application has started. */
    public static Configuration getConfiguration() {
        return configuration;
    }

    /** Whether the configuration last kept is in night mode. */
    public static boolean isNightMode() {
        Configuration current = configuration;
        return current != null && (current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
