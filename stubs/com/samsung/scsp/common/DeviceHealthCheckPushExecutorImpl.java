package com.samsung.scsp.common;

import android.util.Log;

/**
 * Stands in for the cloud SDK's device health check push handler. The health check service that
 * would run the requested check is not on this device, so a request is only logged.
 */
public final class DeviceHealthCheckPushExecutorImpl {
    private DeviceHealthCheckPushExecutorImpl() {
    }

    public static void execute(PushVo pushVo) {
        Log.i("SCSP_DeviceHealthCheck", "health check push not handled here: type=" + (pushVo == null ? null : pushVo.type));
    }
}
