package app.tracker;

/**
 * The battery-not-low state tracker of the work constraints: its log tag.
 */
public final class BatteryLevelTracker {
    public static final String TAG = "WM-BatteryNotLowTracker";

    private BatteryLevelTracker() {
    }
}
