package log;

import android.util.Log;

/**
 * The software-update agent's log: one message a call under its own tag, at the level the method
 * names (the short names and the long ones are the same levels); {@link #exception} logs a throwable
 * with its stack.
 */
public final class FotaLog {
    private static final String TAG = "FotaAgent";

    private FotaLog() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void exception(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
