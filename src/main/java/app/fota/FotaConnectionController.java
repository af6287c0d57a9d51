/*
 * Tracks FOTA connection status in one static flag shared by all instances and driven by the core
 * service's connection state. connect stores the caller's FotaCallback in a fresh
 * ConnectionSession and reads it back through that session's ConnectionCallback. It then either
 * reports a firmware check and sets the flag, or reports firmware ready and clears it.
 * isConnected2 only reads the flag, and disconnect only clears it.
 */
package app.fota;

import logging.AppLog;
import com.samsung.accessory.obsato.Application;
import common.LogUtil;
import fota.FotaCallback;

public final class FotaConnectionController {

    /**
     * Static, so the value written by connect or disconnect on one instance is what isConnected2
     * returns on every instance.
     */
    public static boolean connected;

    public final boolean isConnected2() {
        String TAG = "Piano_FotaConnectionController";
        AppLog.log(TAG, "isConnected()");
        ConnectionSession session = new ConnectionSession();
        LogUtil.logValue("TorriTixConnected() : ", connected, "Piano_FotaConnection");
        return connected;
    }

    public final void connect(FotaCallback callback) {
        String TAG = "Piano_FotaConnectionController";
        ConnectionSession session = new ConnectionSession();
        AppLog.log("Piano_FotaConnection", "doMyConnection(ConnectionController.ConnectionResultCallback callback)");
        session.resultCallback = callback;
        ConnectionCallback connectionCallback = session.connectionCallback;
        AppLog.log("Piano_FotaRealConnection", "connectRealDevice ");
        LogUtil.logValue("isConnected : ", Application.coreService.isConnected(), "Piano_FotaRealConnection");
        // The callback reached through controller is the one stored just above, because the
        // ConnectionCallback was built with this same session.
        if (Application.coreService.isConnected()) {
            AppLog.log("Piano_FotaRealConnection", "onConnected ");
            ConnectionSession session2 = connectionCallback.controller;
            AppLog.log("Piano_FotaConnection", "onConnected()" + session2.resultCallback);

            FotaCallback resultCallback = session2.resultCallback;
            // With a null callback, neither branch runs its callback and the flag keeps its
            // previous value.
            if (resultCallback != null) {
                resultCallback.onFirmwareCheck();
                AppLog.log("Piano_FotaConnection", "Fota Connected : true");
                connected = true;
            }
        } else {
            AppLog.log("Piano_FotaRealConnection", "onError ");
            ConnectionSession session3 = connectionCallback.controller;
            AppLog.log("Piano_FotaConnection", "onError()");
            FotaCallback resultCallback = session3.resultCallback;
            if (resultCallback != null) {
                resultCallback.onFirmwareReady();
                connected = false;
            }
        }
        AppLog.log(TAG, "makeConnection(ConnectionController.ConnectionResultCallback connectionResultCallback)");
    }

    /**
     * Clears the flag without consulting the core service or notifying any callback.
     */
    public final void disconnect() {
        String TAG = "Piano_FotaConnectionController";
        ConnectionSession connectionSession = new ConnectionSession();
        AppLog.log("Piano_FotaConnection", "disconnectMyConnection()");
        AppLog.log("Piano_FotaRealConnection", "disconnect ");
        connected = false;
        AppLog.log(TAG, "releaseConnection()");
    }
}
