package fota;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import fota.agent.PackageHash;
import fota.dm.FotaStore;
import fota.registration.TriggerSource;

import jobs.JobEnqueuer;

import log.FotaLog;

import util.AgeUtils;

/**
 * The update agent's device state as the app sees it: registration with the update server, the
 * polling schedule, the auto update setting, a change of earbuds in progress; and the events the
 * app sends the agent through its internal event provider ("softwareUpdate" and the like).
 * The state is kept in the agent's preferences.
 */
public final class FotaDeviceState {
    public static final String PREFERENCE_NAME = "TORRITIX_PREFERENCE";
    public static final String KEY_AUTO_UPDATE = "TORRITIX_AUTO_UPDATE";
    public static final String KEY_POLLING_NEXT_TIME = "TORRITIX_POLLING_NEXT_TIME";
    public static final String KEY_PUSH_REGISTERED = "TORRITIX_PUSH_REGISTERED";
    public static final String KEY_DEVICE_CHANGING = "TORRITIX_DEVICE_CHANGING";
    public static final String KEY_DB_DIRTY = "TORRITIX_DB_DIRTY";
    public static final Uri INTERNAL_EVENT_URI = Uri.parse("content://com.samsung.accessory.obsato.internaleventprovider");

    /** The auto update setting; the ordinal is the value stored under TORRITIX_AUTO_UPDATE. */
    public enum AutoUpdateState {
        NEVER,
        WIFI_ONLY,
        WIFI_OR_MOBILE
    }

    public static final String KEY_DEVICE_COLOR = "TORRITIX_DEVICE_COLOR";
    /** The earbuds' colour codes: onyx, and white. */
    public static final int DEVICE_COLOR_ONYX = 322;
    public static final int DEVICE_COLOR_WHITE = 323;

    /** The terms the user agreed to: the version of the licence agreed to, "" before any. */
    public static final class AgreedTerms {
        public final String version;

        public AgreedTerms(String version) {
            this.version = version;
        }
    }

    private FotaDeviceState() {
    }

    private static SharedPreferences preferences() {
        return Application.instance.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Brings the agent's state up as the home screen shows: the database's default rows, and the
     * colour of the connected earbuds (when they reported a known one), kept for when they are away.
     */
    public static void initState() {
        prepare(Application.instance);
        if (Application.coreService != null && Application.coreService.isConnected()) {
            int color = Application.coreService.batteryInfo.deviceColor;
            if (color == DEVICE_COLOR_ONYX || color == DEVICE_COLOR_WHITE) {
                preferences().edit().putInt(KEY_DEVICE_COLOR, color).apply();
            }
        }
    }

    /** The colour of the earbuds last seen connected; onyx before any was seen. */
    public static int getDefaultDeviceColor() {
        return preferences().getInt(KEY_DEVICE_COLOR, DEVICE_COLOR_ONYX);
    }

    /** The terms the user agreed to (their licence version, as the terms screen stored it). */
    public static AgreedTerms getAgreedTerms() {
        return new AgreedTerms(com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity.getEulaVersion());
    }

    /** Sends an event to the update agent; an agent that can't be reached is only logged. */
    public static Bundle reportEvent(Context context, String method, String arg, Bundle extras) {
        try {
            return context.getContentResolver().call(INTERNAL_EVENT_URI, method, arg, extras);
        } catch (IllegalArgumentException e) {
            FotaLog.error("cannot report " + method + ": " + e.getMessage());
            return null;
        }
    }

    /** Asks the agent to look for a software update (the "SOFTWARE_UPDATE" event). */
    public static void requestSoftwareUpdate(Context context) {
        reportEvent(context, "softwareUpdate", null, null);
    }

    /** Register status 0: the earbuds are not registered with the update server. */
    public static boolean isRegistered() {
        return AgeUtils.getRegisterStatus() != 0;
    }

    public static boolean isPushRegistered() {
        return preferences().getBoolean(KEY_PUSH_REGISTERED, false);
    }

    public static boolean isPollingTimePassed() {
        return System.currentTimeMillis() >= preferences().getLong(KEY_POLLING_NEXT_TIME, 0L);
    }

    /** Fumo statuses of a download, copy or install that can go on (60, installing, is not one). */
    public static boolean isInProgress(int fumoStatus) {
        switch (fumoStatus) {
            case 10:
            case 30:
            case 40:
            case 50:
            case 200:
            case 220:
            case 250:
            case 251:
                return true;
            default:
                return false;
        }
    }

    /** Makes sure the agent's database holds its tables and their default rows. */
    public static void prepare(Context context) {
        if (!p5.FotaDeviceState.createTables() || !FotaStore.initDatabase()) {
            FotaLog.error("cannot prepare the database");
            preferences().edit().putBoolean(KEY_DB_DIRTY, true).apply();
        }
    }

    public static AutoUpdateState getAutoUpdateState() {
        int value = preferences().getInt(KEY_AUTO_UPDATE, AutoUpdateState.WIFI_ONLY.ordinal());
        AutoUpdateState[] states = AutoUpdateState.values();
        return value >= 0 && value < states.length ? states[value] : AutoUpdateState.WIFI_ONLY;
    }

    /** 1 off, 2 Wi-Fi only, 3 Wi-Fi or mobile data. */
    public static int getAutoUpdateMode() {
        return getAutoUpdateState().ordinal() + 1;
    }

    /** 1 while auto update is off, else 0. */
    public static int getAutoStatus() {
        return getAutoUpdateState() == AutoUpdateState.NEVER ? 1 : 0;
    }

    public static boolean isDeviceChanging() {
        return preferences().getBoolean(KEY_DEVICE_CHANGING, false);
    }

    /** Ends a change of earbuds: the old earbuds' data goes and the new ones register. */
    public static void handleDeviceChange() {
        FotaLog.info("continue changed device");
        resetDatabase(Application.instance);
        preferences().edit().putBoolean(KEY_DEVICE_CHANGING, false).apply();
        Intent intent = new Intent(Application.instance, FotaRegisterJobIntentService.class);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("registerType", TriggerSource.BACKGROUND);
        JobEnqueuer.enqueue(Application.instance, FotaRegisterJobIntentService.class, PackageHash.INSTANCE.hashPlusTwo, intent);
    }

    public static boolean isDatabaseDirty() {
        return preferences().getBoolean(KEY_DB_DIRTY, false);
    }

    /** Empties the agent's state and puts its database back to the default rows. */
    public static void resetDatabase(Context context) {
        FotaLog.info("reset database");
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .remove(KEY_POLLING_NEXT_TIME)
                .remove(KEY_PUSH_REGISTERED)
                .apply();
        FotaStore.deleteUpdateFile();
        preferences().edit().putBoolean(KEY_DB_DIRTY, !p5.FotaDeviceState.createTables() || !FotaStore.initDatabase()).apply();
    }

    /** Stops the agent's pending update work (its job). */
    public static void stopAll(Context context) {
        FotaLog.info("stop all");
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.cancel(PackageHash.INSTANCE.hashPlusOne);
        }
    }
}
