package hashing;

import java.util.List;

/**
 * Small shared helpers: two-part string joins, a hash step, a list item, and the names of the
 * automatic-update states (held as 1 never, 2 Wi-Fi only, 3 Wi-Fi or mobile data) for log lines.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String append(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b) {
        return append(a, b);
    }

    public static String buildKey(Object a, Object b) {
        return append(a, b);
    }

    public static String formatValue(Object a, Object b) {
        return append(a, b);
    }

    /** (hash of the value + the running hash) * multiplier. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return ((value != null ? value.hashCode() : 0) + hash) * multiplier;
    }

    public static Object getItem(List list, int index) {
        return list.get(index);
    }

    /** The name of an automatic-update state. */
    public static String stateToString(int state) {
        switch (state) {
            case 1:
                return "NEVER";
            case 2:
                return "WIFI_ONLY";
            case 3:
                return "WIFI_OR_MOBILE";
            default:
                return "null";
        }
    }

    public static String autoUpdateStateName(int state) {
        return stateToString(state);
    }

    public static String getStateName(int state) {
        return stateToString(state);
    }

    public static String toName(int state) {
        return stateToString(state);
    }

    public static String toStateString(int state) {
        return stateToString(state);
    }

    /** The automatic-update status number, for log lines. */
    public static String toStatusName(int status) {
        return Integer.toString(status);
    }
}
