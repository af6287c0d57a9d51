package app.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for the maker's analytics SDK's settings and properties sync, which the SDK runs when
 * the phone starts charging. The SDK is not in this build: no tracker is ever set up, so nothing
 * is collected or sent. config is the tracker's configuration (app.tracker.TrackerConfig).
 */
public final class TrackerSync {
    private static final String TAG = "Piano_TrackerSync";
    /** The SDK's mode; from 2 up it sends without a device id. No SDK: the plain mode, 0. */
    public static final int sdkMode = 0;

    private TrackerSync() {
    }

    /** Would send the phone's settings status for config; the SDK is not here, so none goes out. */
    public static void updateSettings(Context context, Object config) {
        Log.d(TAG, "updateSettings() : analytics SDK not in this build");
    }

    /** Would send the stored user properties for config; the SDK is not here, so none go out. */
    public static void updateProperties(Context context, Object config) {
        Log.d(TAG, "updateProperties() : analytics SDK not in this build");
    }

    /** Whether logs may go out without the user's agreement: never, with no SDK. */
    public static boolean isConsentExempt(Context context) {
        return false;
    }

    /** Would send the settings status log of statusData; the SDK is not here, so none goes out. */
    public static void sendSettingLog(Context context, Object statusData) {
        Log.d(TAG, "sendSettingLog() : analytics SDK not in this build");
    }
}
