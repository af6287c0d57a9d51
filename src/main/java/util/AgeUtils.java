package util;

import android.content.Context;

import com.samsung.accessory.obsato.Application;

import fota.FotaDeviceState;

/**
 * The update agent's device registration state, kept in the agent's preferences: 0 until the
 * earbuds' device information has been initialised with the update server (then 2); a failed
 * initialisation sets it back to 0, so registration starts over on the next trigger.
 */
public final class AgeUtils {
    public static final String KEY_DEVICE_INIT_STATE = "TORRITIX_DEVICE_INIT_STATE";

    private AgeUtils() {
    }

    public static int getRegisterStatus() {
        return Application.instance.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_DEVICE_INIT_STATE, 0);
    }

    public static void setDeviceInitState(int state) {
        Application.instance.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().putInt(KEY_DEVICE_INIT_STATE, state).apply();
    }
}
