package util;

import android.content.Context;
import android.content.Intent;

import app.selloff.DeviceUtils;

/**
 * The saved earbuds address and in-app broadcasts, as DeviceUtils gives them.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String savedAddress() {
        return DeviceUtils.getDeviceAddress();
    }

    public static void broadcast(Context context, Intent intent) {
        DeviceUtils.sendBroadcast(context, intent);
    }
}
