package fota.dm;

import android.content.Context;
import android.content.SharedPreferences;

import device.FotaException;

import log.FotaLog;

/**
 * The earbuds' device info as the update agent last stored it (TaggedDispatcher's kind 12): read
 * from the agent's device info preferences when built (a new, empty DeviceInfo when nothing is
 * stored), and written back by dispatch once the earbuds answered a device info request. The
 * update server's profile takes the device id and the model from it.
 */
public final class StoredDeviceInfo {
    static final String PREFERENCE_NAME = "TORRITIX_DEVICE_INFO";
    static final String KEY_GUID = "guid";
    static final String KEY_MODEL = "model";
    static final String KEY_IMEI = "imei";
    static final String KEY_SERIAL_NO = "serialNo";
    static final String KEY_EXTRA_INFO = "extraInfo";
    static final String KEY_SALES = "sales";

    public DeviceInfo target;

    public StoredDeviceInfo() {
        try {
            this.target = load();
        } catch (FotaException e) {
            e.printStackTrace();
        }

        if (this.target == null) {
            this.target = new DeviceInfo();
        }
    }

    /** The device id (IMEI) the update server knows the earbuds by. */
    public String getTitle() {
        return this.target.imei;
    }

    /** The earbuds' model name. */
    public String getPath() {
        return this.target.model;
    }

    /**
     * Stores the device info. Never throws. A FotaException is logged and reported, and any other
     * exception is only logged.
     */
    public static void dispatch(DeviceInfo info) {
        try {
            save(info);
        } catch (FotaException e) {
            FotaLog.error(e.toString());
            e.report();
        } catch (Exception e) {
            FotaLog.error(e.toString());
        }
    }

    private static SharedPreferences preferences() throws FotaException {
        Context context = com.samsung.accessory.obsato.Application.instance;
        if (context == null) {
            throw new FotaException("no application context for the device info");
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored device info, or null when none was stored yet. */
    static DeviceInfo load() throws FotaException {
        SharedPreferences preferences = preferences();
        if (!preferences.contains(KEY_IMEI)) {
            return null;
        }
        try {
            DeviceInfo info = new DeviceInfo();
            info.guid = preferences.getString(KEY_GUID, "");
            info.model = preferences.getString(KEY_MODEL, "");
            info.imei = preferences.getString(KEY_IMEI, "");
            info.serialNo = preferences.getString(KEY_SERIAL_NO, "");
            info.extraInfo = preferences.getString(KEY_EXTRA_INFO, "");
            info.sales = preferences.getString(KEY_SALES, "");
            return info;
        } catch (ClassCastException e) {
            throw new FotaException("cannot read the device info", e);
        }
    }

    /** Replaces the stored device info with info's fields. */
    static void save(DeviceInfo info) throws FotaException {
        if (info == null) {
            throw new FotaException("no device info to save");
        }
        boolean saved = preferences().edit()
                .putString(KEY_GUID, info.guid)
                .putString(KEY_MODEL, info.model)
                .putString(KEY_IMEI, info.imei)
                .putString(KEY_SERIAL_NO, info.serialNo)
                .putString(KEY_EXTRA_INFO, info.extraInfo)
                .putString(KEY_SALES, info.sales)
                .commit();
        if (!saved) {
            throw new FotaException("cannot save the device info");
        }
    }
}
