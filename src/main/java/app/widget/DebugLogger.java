/*
 * Passes a tag and message straight to Android's debug-level log.
 */
package app.widget;

import android.util.Log;

/**
 * Debug-level log lines.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
