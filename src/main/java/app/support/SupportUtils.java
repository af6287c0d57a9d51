package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.HapticFeedbackConstants;
import android.widget.Toast;

import java.io.Closeable;
import java.io.IOException;

import fota.dm.FumoInfo;

/**
 * Small shared helpers: broadcasts kept inside the app, short toasts, a clamp, closing a stream
 * after a block that may have failed, and the firmware update record (FumoInfo) of the update
 * client, kept in its own preference file.
 */
public final class SupportUtils {

    /** The find service answered that it is ready for the earbuds (set by FmeServiceReadyCallback). */
    public static volatile boolean fmeServiceReady;

    private SupportUtils() {
    }

    public static boolean isFmeServiceReady() {
        return fmeServiceReady;
    }

    /**
     * The haptic feedback constant for one of the maker's vibration patterns (its framework call
     * is not there): 41, the tick of a moving seek bar, is the platform's clock tick; any other
     * pattern the virtual-key tap.
     */
    public static int getVibrationIndex(int patternIndex) {
        return patternIndex == 41 ? HapticFeedbackConstants.CLOCK_TICK : HapticFeedbackConstants.VIRTUAL_KEY;
    }

    /** Sends the broadcast to this app's own receivers only. */
    public static void sendBroadcastInternal2(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void showToast(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int stringId) {
        showToast(context, stringId);
    }

    /**
     * The phone is rooted: a test-keys build or an "su" binary on one of the usual paths. A rooted
     * phone gets no firmware update for the earbuds.
     */
    public static boolean isDeviceRooted() {
        String tags = android.os.Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/vendor/bin/su"};
        for (String path : paths) {
            if (new java.io.File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The value kept within min..max. */
    public static float coerceInFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Closes the stream after its block: a failure while closing is added to the block's own
     * failure when there was one, and thrown as it is otherwise (undeclared, as in Kotlin).
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                SupportUtils.<RuntimeException>rethrow(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }

    // ------------------------------------------------------------ the firmware update record

    /** The preference file that holds the one firmware update record. */
    static final String FUMO_PREFS = "fota_fumo";

    private static SharedPreferences fumoPreferences() {
        return common.AppContext.get().getSharedPreferences(FUMO_PREFS, Context.MODE_PRIVATE);
    }

    /** The stored firmware update record; a fresh one (status 0) before any was saved. */
    public static synchronized FumoInfo loadFotaInfo() {
        SharedPreferences prefs = fumoPreferences();
        FumoInfo info = new FumoInfo();
        info.status = prefs.getInt("status", 0);
        info.protocol = prefs.getString("protocol", null);
        info.serverUrl = prefs.getString("serverurl", null);
        info.serverIp = prefs.getString("serverip", null);
        info.serverPort = prefs.getInt("serverport", 0);
        info.objectDownloadUrl = prefs.getString("objectdownloadurl", null);
        info.statusNotifyUrl = prefs.getString("statusnotifyurl", null);
        info.resultCode = prefs.getString("resultcode", null);
        info.downloadMode = prefs.getBoolean("downloadmode", false);
        info.uiMode = prefs.getInt("uimode", 0);
        info.dlExpirationDate = prefs.getString("dlexpdt", "");
        info.objectSize = prefs.getLong("objectsize", 0L);
        info.version = prefs.getString("version", null);
        return info;
    }

    public static synchronized void saveFotaInfo(FumoInfo info) {
        fumoPreferences().edit()
                .putInt("status", info.status)
                .putString("protocol", info.protocol)
                .putString("serverurl", info.serverUrl)
                .putString("serverip", info.serverIp)
                .putInt("serverport", info.serverPort)
                .putString("objectdownloadurl", info.objectDownloadUrl)
                .putString("statusnotifyurl", info.statusNotifyUrl)
                .putString("resultcode", info.resultCode)
                .putBoolean("downloadmode", info.downloadMode)
                .putInt("uimode", info.uiMode)
                .putString("dlexpdt", info.dlExpirationDate)
                .putLong("objectsize", info.objectSize)
                .putString("version", info.version)
                .apply();
    }

    /**
     * When the earbuds were last updated (the Date of the device management store's LastUpdate
     * row, in milliseconds), 0 for never or when the store can't be read.
     */
    public static long getLastUpdateTime() {
        android.database.sqlite.SQLiteDatabase db = com.bumptech.glide.d_2.j0();
        if (db == null) {
            return 0L;
        }
        try (android.database.Cursor cursor = db.query("LastUpdate", new String[]{"Date"}, "rowid=1", null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } catch (android.database.SQLException e) {
            log.FotaLog.error(e.toString());
            return 0L;
        } finally {
            com.bumptech.glide.d_2.i0(db);
        }
    }

    public static FumoInfo getPreferences() {
        return loadFotaInfo();
    }

    /** The update's state (10 idle with a server, 20 and on while downloading, 200 downloaded ...). */
    /** The update server profile the agent works with (the profile list's current index). */
    public static int getProfileId() {
        return kotlinx.coroutines.c0_2.l1();
    }

    /** The agent's state for that profile: the stored update status. */
    public static int getStateId() {
        return getFumoStatus();
    }

    public static int getFumoStatus() {
        return loadFotaInfo().status;
    }

    public static synchronized void setFumoStatus(int status) {
        FumoInfo info = loadFotaInfo();
        info.status = status;
        saveFotaInfo(info);
    }

    /** The result code reported to the server for the last update step ("200", "510" ...). */
    public static synchronized void setResultCode(String resultCode) {
        FumoInfo info = loadFotaInfo();
        info.resultCode = resultCode;
        saveFotaInfo(info);
    }

    /** The date the downloaded package expires, or "" without one. */
    public static String getDlExpDt() {
        return loadFotaInfo().dlExpirationDate;
    }

    /** The size in bytes of the update package being fetched, 0 before one is known. */
    public static long getFirmwareObjectSize() {
        return loadFotaInfo().objectSize;
    }

    /**
     * The update screens' note on who manages the phone: the device management title while an
     * administrator (a device policy app) is active on it, else null (no note).
     */
    public static String getAdminType() {
        Context context = common.AppContext.get();
        android.app.admin.DevicePolicyManager manager =
                (android.app.admin.DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        java.util.List<android.content.ComponentName> admins = manager != null ? manager.getActiveAdmins() : null;
        if (admins == null || admins.isEmpty()) {
            return null;
        }
        return context.getString(torritix.resources.StringRes.STR_ADMIN_DM_TITLE);
    }

    public static int getUiMode() {
        return loadFotaInfo().uiMode;
    }

    public static synchronized void setUiMode(int uiMode) {
        FumoInfo info = loadFotaInfo();
        info.uiMode = uiMode;
        saveFotaInfo(info);
    }

    /**
     * Whether the screen that the Compose content is drawn on is a tablet's (smallest width of
     * 600 dp or more), read from the composition's context.
     */
    public static boolean isTabletScreen(androidx.compose.runtime.Composer composer) {
        Context context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
