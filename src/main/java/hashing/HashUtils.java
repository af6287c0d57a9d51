package hashing;

import java.util.List;

/**
 * Small shared helpers: a list item, and the names of the automatic-update states (held as 1
 * never, 2 Wi-Fi only, 3 Wi-Fi or mobile data) for log lines.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static Object getItem(List list, int index) {
        return list.get(index);
    }

    /** The name of an automatic-update state. */
    public static String autoUpdateStateName(int state) {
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

    /** The automatic-update status number, for log lines. */
    public static String toStatusName(int status) {
        return Integer.toString(status);
    }
}
