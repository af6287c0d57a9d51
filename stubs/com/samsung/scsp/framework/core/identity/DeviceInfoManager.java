package com.samsung.scsp.framework.core.identity;

import com.google.gson.Gson;

/** Stands in for the cloud SDK's device info store: writes a device info as JSON. */
public final class DeviceInfoManager {
    private DeviceInfoManager() {
    }

    public static Object supplyDeviceInfo(DeviceInfo deviceInfo) {
        return new Gson().toJson(deviceInfo);
    }
}
