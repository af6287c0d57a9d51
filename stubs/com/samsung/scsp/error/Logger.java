package com.samsung.scsp.error;

import android.util.Log;

import java.util.function.Supplier;

/**
 * Stands in for the cloud SDK's tagged logger; writes to android.util.Log. Debug text is built
 * lazily, only when debug logging is on for the tag.
 */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = "SCSP_" + tag;
    }

    public static Logger get(String tag) {
        return new Logger(tag);
    }

    public void d(Supplier<String> message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message.get());
        }
    }

    public void i(String message) {
        Log.i(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
