package format;

import piano.AddressUtil;

/**
 * Names a profile connection state for the LE audio log lines; a state not known (no paired
 * device) reads "null".
 */
public final class AgeUtils {
    private AgeUtils() {
    }

    public static String stateToString(Integer state) {
        return state == null ? "null" : AddressUtil.stateToString(state);
    }
}
