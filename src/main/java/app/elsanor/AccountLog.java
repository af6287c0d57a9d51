/*
 * Wraps Android logging under one fixed tag and puts a bracketed caller tag before each message.
 * Debug output is written only on eng builds, while info and error output is always written.
 */
package app.elsanor;

import android.os.Build;
import android.util.Log;

import debug.DebugLog;

public abstract class AccountLog {
    // Log tag for all Samsung account logs
    private static final String TAG = "Piano_ElsaNor(B)";

    /**
     * True only when Build.TYPE equals eng, ignoring case; it gates logDebug.
     */
    public static final boolean DEBUG_BUILD = "eng".equalsIgnoreCase(Build.TYPE);

    // Builds the "[tag] " prefix put before each message
    public static String concatMessage(String tag) {
        return DebugLog.join("[", tag, "] ");
    }

    public static void logDebug(String tag, String message) {
        if (DEBUG_BUILD) {
            Log.d(TAG, concatMessage(tag) + message);
        }
    }

    public static void logError(String tag, String message) {
        Log.e(TAG, concatMessage(tag) + message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(TAG, concatMessage(tag) + message);
    }
}
