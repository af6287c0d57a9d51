package app.tracker;

/**
 * The charging state tracker of the work constraints: its log tag.
 */
public final class ChargingStateTracker {
    public static final String TAG = "WM-BatteryChrgTracker";

    private ChargingStateTracker() {
    }
}
