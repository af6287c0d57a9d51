package debug;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared log helpers: each joins a text and a value into one line and logs it under the given tag,
 * or builds such a text for the caller. The level follows the name (error, warn, info, verbose;
 * the rest are debug lines). Lines without a tag of their own go under {@link #TAG}.
 */
public final class DebugLog {

    static final String TAG = "DebugLog";

    private DebugLog() {
    }

    private static String text(Object prefix, Object value) {
        return String.valueOf(prefix) + value;
    }

    // ---- one-line logs: (text, value, tag) ----

    public static void logValue(Object prefix, Object value, String tag) {
        Log.d(tag, text(prefix, value));
    }

    public static void logInfo(Object prefix, Object value, String tag) {
        Log.i(tag, text(prefix, value));
    }

    public static void logWarning(Object prefix, Object value, String tag) {
        Log.w(tag, text(prefix, value));
    }

    public static void logError(Object prefix, Object value, String tag) {
        Log.e(tag, text(prefix, value));
    }

    // ---- (tag, message) and untagged lines ----

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String prefix, int value) {
        Log.d(TAG, prefix + value);
    }

    public static void logValue(String prefix, Object value) {
        Log.d(TAG, text(prefix, value));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Logs a view tag (the current scene, say) before the caller clears it. */
    public static void logTag(Object tag) {
        Log.d(TAG, "tag : " + tag);
    }

    /**
     * Applies a fragment operation's final state to its view; the states are held as numbers:
     * 1 removed (taken out of its parent), 2 visible, 3 gone, 4 invisible.
     */
    public static void applyState(int state, View view) {
        switch (state) {
            case 1:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                Log.w(TAG, "applyState() : unknown state " + state);
                break;
        }
    }

    // ---- text builders ----

    public static StringBuilder builder(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String concat(Object a, Object b) {
        return text(a, b);
    }

    public static String concat(StringBuilder sb, Object value, Object end) {
        return sb.append(value).append(end).toString();
    }

    public static String join(Object a, Object b, Object c) {
        return builder(a, b, c).toString();
    }

    public static String formatMessage(Object a, Object b, Object c, Object d) {
        return builder(a, b, c).append(d).toString();
    }

    /** A verbose line naming a value the caller passes by (its class and text). */
    public static void trace(Object value) {
        Log.v(TAG, value == null ? "null" : value.getClass().getSimpleName() + ": " + value);
    }

}
