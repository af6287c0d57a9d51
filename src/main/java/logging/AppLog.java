package logging;

import android.util.Log;

/**
 * The app's log: every line goes to {@link android.util.Log} under the caller's tag.
 * The many names are the levels the callers ask for; "log", "print" and "write" are debug lines.
 */
public class AppLog {

    protected AppLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

}
