package errors;

import android.util.Log;

/**
 * Reports errors the app caught and goes on from: to the log, with the stack where there is one.
 */
public final class ErrorReporter {

    static final String TAG = "Piano_ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e(TAG, "error : " + error, error);
    }

    public static void report(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
