package app.piano.dispatch;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import androidx.core.app.NotificationManagerCompat;
import app.util2.AppUtils;
import com.samsung.accessory.obsato.Application;
import logging.AppLog;

/**
 * The read-out-notifications settings: the per-app on/off state and read-out mode ("summary" or
 * "detail"), kept in one preference file keyed by package name (or by "incoming call"), and the
 * phone-side checks around them (notification access, lock screen, call settings, audio output).
 */
public final class NotificationUtil {
    public static final String TAG = "Piano_NotificationUtil";
    public static final String PREFS = "preference_notification_apps";
    public static final String INCOMING_CALL = "incoming call";
    /** The notification listener service of this app, as the notification-access screen names it. */
    public static final String LISTENER_SERVICE = "com.samsung.accessory.obsato.core.notification.NotificationListener";
    /** 0: notifications come through the notification listener (NLS). */
    public static int serviceMode = 0;
    /** Notification flags shown by the detail screen; 0 until a reading has set any. */
    public static int flags = 0;

    private NotificationUtil() {
    }

    private static Context context() {
        return Application.instance;
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores "on" or "off" for an app (or for "incoming call"). */
    public static void setVnState(String key, String state) {
        AppLog.log(TAG, "setVnState() : " + key + " = " + state);
        prefs().edit().putString(key, state).apply();
    }

    /** An app is read out only once it has been switched on. */
    public static boolean isAppEnabled(String key) {
        return "on".equals(prefs().getString(key, "off"));
    }

    /** A list row is keyed by its package, or by its name for rows without one (incoming call). */
    public static boolean isAppChecked(int type, String name, String packageName) {
        String key = packageName == null || packageName.isEmpty() ? name : packageName;
        return isAppEnabled(key);
    }

    public static void setReadOutMode(String key, String mode) {
        prefs().edit().putString(key + ".mode", mode).apply();
    }

    /** "summary" reads only the app name, "detail" (the default) also the text. */
    public static String getDetailLevel(String key) {
        return prefs().getString(key + ".mode", "detail");
    }

    /**
     * A notification of the app may be read now: reading is on, the app is on, the phone is idle
     * (callState 0) and, when the phone is in use, reading while in use is not turned off.
     */
    public static boolean isAllowed(int callState, String key, boolean phoneInUse) {
        if (!AppUtils.getBoolean("preference_notification.enable", false) || !isAppEnabled(key)) {
            return false;
        }
        if (callState != TelephonyManager.CALL_STATE_IDLE) {
            return false;
        }
        // The preference holds the inverse of the "read while using the phone" switch.
        return !phoneInUse || !AppUtils.getBoolean("preference_notification.ignore", true);
    }

    /** The phone's own "read caller name aloud" setting exists, so incoming calls follow it. */
    public static boolean isSyncedWithCallSettings() {
        return Settings.Global.getInt(context().getContentResolver(), "call_read_caller_id", -1) != -1;
    }

    public static boolean isIncomingCallAvailable() {
        return context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                && isSyncedWithCallSettings();
    }

    /** Status logs are kept for installed apps only, not for entries such as "incoming call". */
    public static boolean isTrackedPackage(String packageName) {
        if (packageName == null || INCOMING_CALL.equals(packageName)) {
            return false;
        }
        try {
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAccessGranted() {
        Context context = context();
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static String getListenerServiceName() {
        return LISTENER_SERVICE;
    }

    public static String getNotificationListenerName() {
        return LISTENER_SERVICE;
    }

    /** Turns reading off when notification access was taken away. */
    public static void updateNotificationState() {
        if (!isAccessGranted() && AppUtils.getBoolean("preference_notification.enable", false)) {
            AppLog.log(TAG, "updateNotificationState() : no access, reading turned off");
            AppUtils.putBoolean("preference_notification.enable", false);
        }
    }

    /** The platform runs dual (second copy) apps as users 95 to 99; userId is the notification's user. */
    public static boolean isDualAppUser(int userId) {
        return userId >= 95 && userId <= 99;
    }

    /**
     * Never read out: the app itself and the system UI, also as dual apps (their key ends in
     * "_DUAL").
     */
    public static boolean isExcludedPackage(String key) {
        String pkg = key != null && key.endsWith("_DUAL") ? key.substring(0, key.length() - "_DUAL".length()) : key;
        return Constants.BLOCKED_PACKAGE.equals(pkg) || Constants.BLOCKED_PACKAGE_ALT.equals(pkg);
    }

    /** Without a secure lock screen anyone holding the phone could hear the notifications. */
    public static boolean hasNoLockScreen() {
        KeyguardManager keyguardManager = (KeyguardManager) context().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager == null || !keyguardManager.isKeyguardSecure();
    }

    /** Do not disturb (any filter but "all") keeps a feature's spoken alert quiet. */
    public static boolean isSuppressed(Context context, String feature) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int filter = manager == null ? NotificationManager.INTERRUPTION_FILTER_UNKNOWN : manager.getCurrentInterruptionFilter();
        boolean suppressed = filter != NotificationManager.INTERRUPTION_FILTER_ALL
                && filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN;
        AppLog.log(TAG, "isSuppressed(" + feature + ") : " + suppressed);
        return suppressed;
    }

    /** Media goes out over Bluetooth (the earbuds). */
    public static boolean isBluetoothOutput(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }
}
