package analytics;

import common.CommonUtil;

/**
 * Usage log of the update screens: an event (such as 1000, back) on a screen (such as 701, the
 * download confirm screen), sent like the app's other screen events.
 */
public final class AgeUtils {
    private AgeUtils() {
    }

    public static void logEvent(String screenId, String eventId) {
        CommonUtil.sendEvent2(eventId, screenId, null, null);
    }
}
