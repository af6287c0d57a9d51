package app.text;

import android.util.Log;

/**
 * Small text helpers: two-part joins and a text-and-value log line under a tag.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static String append(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static StringBuilder concat(Object a, Object b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void appendAndLog(Object prefix, Object value, String tag) {
        Log.d(tag, String.valueOf(prefix) + value);
    }
}
