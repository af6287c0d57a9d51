package status;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.provider.ProviderUris;
import app.selloff.DeviceUtils;
import common.AppContext;

/**
 * Software-update (FOTA) and UHQ audio state the screens read: whether an earbuds update is
 * waiting (the per-device "preference_check_fota_update" flag the badge broadcast sets), whether
 * a transfer is running, the automatic-update option, the last update times, and whether UHQ
 * audio is available and on.
 */
public final class AppLog {

    static final String TAG = "Piano_FotaUtil";
    static final String PREFS = "fota_state";
    static final String KEY_CHECK_FOTA_UPDATE = "preference_check_fota_update";
    static final String KEY_LAST_FOTA_TIME = "last_fota_time";
    static final String KEY_LAST_FOTA_UPDATE_TIME = "last_fota_update_time";
    static final String KEY_EMERGENCY = "emergency_fota";
    static final String KEY_DEBUG_MODE = "fota_debug_mode";
    static final String KEY_UHQ = "uhq_enabled";

    /** Automatic update: 0 never, 1 over Wi-Fi only, 2 over Wi-Fi or mobile data. */
    static final int AUTO_UPDATE_WIFI_ONLY = 1;

    private static volatile boolean fotaRunning;
    private static volatile boolean allDataReceived;

    private AppLog() {
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------- update waiting (badge)

    /** The update flag of the earbuds in use, kept in their own preference file. */
    public static boolean hasUpdateBadge() {
        String device = DeviceUtils.getDeviceAddress();
        if (device == null) {
            return false;
        }
        return AppContext.get().getSharedPreferences(device.toLowerCase(), Context.MODE_PRIVATE)
                .getBoolean(KEY_CHECK_FOTA_UPDATE, false);
    }

    // ---------------------------------------------------------------- the transfer

    public static void setFotaRunning(boolean running) {
        Log.i(TAG, "setFotaRunning() : " + running);
        fotaRunning = running;
    }

    public static boolean isFotaInProgress() {
        return fotaRunning;
    }

    /** Whether the whole binary has reached the earbuds. */
    public static void setAllDataReceived(boolean received) {
        Log.i(TAG, "setAllDataReceived() : " + received);
        allDataReceived = received;
    }

    public static boolean isAllDataReceived() {
        return allDataReceived;
    }

    public static void onFotaStopped() {
        Log.i(TAG, "onFotaStopped()");
        fotaRunning = false;
        allDataReceived = false;
    }

    /** An update the server marked as urgent. */
    public static boolean isEmergencyFota() {
        return prefs().getBoolean(KEY_EMERGENCY, false);
    }

    /** The update test mode a developer turned on. */
    public static boolean isDebugMode() {
        return prefs().getBoolean(KEY_DEBUG_MODE, false);
    }

    public static void setLastFotaTime(long time) {
        prefs().edit().putLong(KEY_LAST_FOTA_TIME, time).apply();
    }

    public static void setLastFotaUpdateTime(long time) {
        prefs().edit().putLong(KEY_LAST_FOTA_UPDATE_TIME, time).apply();
    }

    // ---------------------------------------------------------------- automatic update

    public static int getDefaultAutoUpdateState() {
        return AUTO_UPDATE_WIFI_ONLY;
    }

    /** The choice the auto update screens store (TORRITIX_PREFERENCE / TORRITIX_AUTO_UPDATE). */
    public static int getAutoUpdateOption() {
        return fota.FotaDeviceState.getAutoUpdateState().ordinal();
    }

    /**
     * Stores the wearable app's automatic-update option (provider codes 1001, 1002, ...) in its
     * settings provider, as keyField/keyValue rows.
     */
    public static void setAutoUpdateOption(ContentResolver resolver, int optionCode) {
        ContentValues values = new ContentValues();
        values.put("keyField", "auto_update_option");
        values.put("keyValue", String.valueOf(optionCode));
        try {
            int rows = resolver.update(ProviderUris.SETTINGS_URI, values, "keyField = ?", new String[]{"auto_update_option"});
            if (rows == 0) {
                resolver.insert(ProviderUris.SETTINGS_URI, values);
            }
            Log.i(TAG, "setAutoUpdateOption() : " + optionCode);
        } catch (RuntimeException e) {
            Log.e(TAG, "setAutoUpdateOption() : Exception : " + e);
        }
    }

    // ---------------------------------------------------------------- UHQ audio

    /** UHQ audio exists only on the maker's platform. */
    public static boolean isUhqSupported() {
        return DeviceUtils.isVendorPlatform();
    }

    /** UHQ audio is on: supported here and reported on by the platform's state change. */
    public static boolean isUhqEnabled() {
        return isUhqSupported() && prefs().getBoolean(KEY_UHQ, false);
    }

    public static void setUhqEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_UHQ, enabled).apply();
    }
}
