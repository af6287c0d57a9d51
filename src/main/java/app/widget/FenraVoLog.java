package app.widget;

import android.util.Log;

import fenravo.FenraVoDefaults;

/**
 * Log of the voice command models, and the id of a model file: its place among the default
 * model files (-1 for a file that isn't one of them).
 */
public final class FenraVoLog {
    private FenraVoLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static int getIdFromPath(String path) {
        return FenraVoDefaults.DEFAULT_FILES.indexOf(path);
    }
}
