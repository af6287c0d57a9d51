package logs;

import android.util.Log;

/**
 * Log lines built from parts: a text and a value under a tag, or a prefix, a separator and a
 * message under a tag.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void logResult(Object prefix, Object value, String tag) {
        Log.d(tag, String.valueOf(prefix) + value);
    }

    public static void logException(Object prefix, Object value, String tag) {
        Log.e(tag, String.valueOf(prefix) + value);
    }

    public static void logJoined(Object prefix, Object separator, Object message, String tag) {
        Log.d(tag, String.valueOf(prefix) + separator + message);
    }
}
