package common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.Objects;

/**
 * Shared helpers for log lines and small texts: a text and a value logged under a tag, string
 * builders started from several parts, the action of a received intent, format calls on the
 * first arguments of an array, broadcasts of a bare action, and a straight-line interpolation.
 */
public final class LogUtil {

    /** The calibration steps, 1 to 9, as the handler messages index them. */
    private static final int[] STEPS = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    private LogUtil() {
    }

    private static String text(Object prefix, Object value) {
        return String.valueOf(prefix) + value;
    }

    private static StringBuilder parts(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    // ---- one-line logs: (text, value, tag) ----

    public static void logValue(Object prefix, Object value, String tag) {
        Log.d(tag, text(prefix, value));
    }

    public static void logInfo(Object prefix, Object value, String tag) {
        Log.i(tag, text(prefix, value));
    }

    public static void verbose(Object prefix, Object value, String tag) {
        Log.v(tag, text(prefix, value));
    }

    // ---- builders ----

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder builderWith(Object a, Object b) {
        return parts(a, b);
    }

    public static String buildString(StringBuilder sb, Object value, Object end) {
        return sb.append(value).append(end).toString();
    }

    public static StringBuilder appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d, Object e) {
        return parts(a, b, c, d, e);
    }

    // ---- format: String.format over the first count arguments ----

    public static String format(Object[] args, int count, String format, String what) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    // ---- a received intent's action, after the null checks of both parameters ----

    public static String requireAction(Context context, String contextName, Intent intent, String intentName) {
        Objects.requireNonNull(context, contextName);
        Objects.requireNonNull(intent, intentName);
        return intent.getAction();
    }

    // ---- broadcasts of a bare action ----

    public static void sendBroadcast(String action, Context context) {
        context.sendBroadcast(new Intent(action));
    }

    // ---- numbers ----

    /** (end - start) * fraction + base: the point at fraction of the way from start to end. */
    public static float lerpOffset(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** The calibration step values in order. */
    public static int[] _values() {
        return STEPS.clone();
    }
}
