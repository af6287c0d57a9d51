package tracking;

import android.content.Context;

import app.tracker.TrackerConfig;

/**
 * The usage log tracker of the app: the context and configuration the event recorder is built
 * from once the app is in the foreground.
 */
public final class LogTracker {
    public final Context context;
    public final TrackerConfig config;

    public LogTracker(Context context, TrackerConfig config) {
        this.context = context;
        this.config = config;
    }
}
