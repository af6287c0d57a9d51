package intents;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Shared small helpers: adding several actions to an intent filter, appending a string resource to
 * a builder, joining texts, folding values into a hash, and log lines built from a prefix, a
 * separator and a message under a tag.
 */
public final class IntentFilterUtil {

    private IntentFilterUtil() {
    }

    // ---- intent filters ----

    public static void addActions(IntentFilter filter, String... actions) {
        for (String action : actions) {
            filter.addAction(action);
        }
    }

    // ---- string resources appended to a builder ----

    public static String appendString(Context context, int stringId, StringBuilder sb) {
        return sb.append(context.getString(stringId)).toString();
    }

    // ---- joins ----

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** The name of an enum value held as its number. */
    public static String nameOf(int value) {
        return Integer.toString(value);
    }

    // ---- hashes: (hash of the value + the running hash) * multiplier ----

    public static int combineHash(Object value, int hash, int multiplier) {
        return ((value != null ? value.hashCode() : 0) + hash) * multiplier;
    }

    // ---- log lines: prefix + separator + message, under tag ----

    private static String line(Object prefix, Object separator, Object message) {
        return String.valueOf(prefix) + separator + message;
    }

    public static void log(Object prefix, Object separator, Object message, String tag) {
        Log.d(tag, line(prefix, separator, message));
    }

    public static void trace(Object prefix, Object separator, Object message, String tag) {
        Log.v(tag, line(prefix, separator, message));
    }

    public static void logInfo(Object prefix, Object separator, Object message, String tag) {
        Log.i(tag, line(prefix, separator, message));
    }

    public static void logWarn(Object prefix, Object separator, Object message, String tag) {
        Log.w(tag, line(prefix, separator, message));
    }

    public static void logFailure(Object prefix, Object separator, Object message, String tag) {
        Log.e(tag, line(prefix, separator, message));
    }
}
