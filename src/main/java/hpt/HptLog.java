package hpt;

import android.util.Log;

/**
 * Log lines of the head-posture tracking, under the given tag with the "hpt" prefix.
 */
public final class HptLog {
    private HptLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag.startsWith("hpt_") ? tag : "hpt_" + tag, message);
    }
}
