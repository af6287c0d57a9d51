package app.common;

import android.util.Log;

/**
 * Debug log lines of the widget template's common code.
 */
public final class CommonLog {
    private CommonLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
