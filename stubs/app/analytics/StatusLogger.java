package app.analytics;

import android.content.Context;

/**
 * Stands in for the maker's analytics SDK's settings-status logger: the context and the status
 * data to send. The SDK is not in this build, so the logger is never enabled and sends nothing.
 */
public final class StatusLogger {
    public final Context context;
    public final Object statusData;

    public StatusLogger(Context context, Object statusData) {
        this.context = context;
        this.statusData = statusData;
    }

    public static boolean isEnabled(StatusLogger logger) {
        return false;
    }
}
