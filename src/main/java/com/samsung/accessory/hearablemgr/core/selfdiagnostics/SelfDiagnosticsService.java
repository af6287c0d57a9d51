/*
 * Bound service that exposes self-diagnostics to clients through a Messenger. onCreate stores an
 * API version preference under the device address. onBind gets the shared ConnectionStateManager
 * from SDInstanceHolder, marks the holder bound, registers the single SDClientMessageHandler as a
 * connection listener and links it to a buds message handler before returning the binder. onUnbind
 * first sends any stored test requests to the buds and then resets the holder and removes the
 * receiver. It depends on onBind having set connectionStateManager.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDClientMessageHandler;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDBudsMessageSenderUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;

import app.selloff.DeviceUtils;

import app.util2.AppUtils;

public class SelfDiagnosticsService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Stays null until initialize runs in onBind; both listeners.add and cleanup dereference it.
     */
    public ConnectionStateManager connectionStateManager = null;

    public SelfDiagnosticsService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDLog.logEnter("SelfDiagnosticsService", "onCreate");
        String deviceAddress = DeviceUtils.getDeviceAddress();
        SDLog.logMessageWithTag(
                "SDUtil ",
                "saveApiVersionInfoInSharedPref",
                "deviceId ".concat(deviceAddress));
        // Stores the value "1.0" under api_version_pref_key for the device address logged above.
        AppUtils.putPreference("api_version_pref_key", "1.0", deviceAddress, false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        SDLog.logEnter("SelfDiagnosticsService", "onBind");
        // Must come before listeners.add below, since it is what sets connectionStateManager.
        initialize();
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        SDLog.logEnter("SDInstanceHolder", "SDClientMessageHandler");
        // Created once and then reused by later binds for as long as the holder keeps the
        // reference.
        if (holder.clientMessageHandler == null) {
            SDLog.logMessageWithTag("SDInstanceHolder", "getSDClientMessageHandler", "Create SDClientMessageHandler instance");
            holder.clientMessageHandler = new SDClientMessageHandler();
        }
        SDClientMessageHandler messageHandler = holder.clientMessageHandler;
        // As a listener, the handler receives onConnected and onDisconnected from the manager's
        // broadcast receiver.
        connectionStateManager.listeners.add(messageHandler);
        messageHandler.requestProcessor = SDInstanceHolder.getInstance().getSDBudsMessageHandler(getApplicationContext());
        // Messages that clients send through this binder are delivered to the handler.
        return new Messenger(messageHandler).getBinder();
    }



    @Override
    public boolean onUnbind(Intent intent) {
        SDLog.logEnter("SelfDiagnosticsService", "onUnbind");
        // Runs before cleanup, because cleanup resets SDInstanceHolder.instance and the stored
        // requests must be read from the current holder.
        doRemainingTask();
        cleanup();
        return super.onUnbind(intent);
    }

    private void initialize() {
        SDLog.logEnter("SelfDiagnosticsService", "initialize");
        connectionStateManager = SDInstanceHolder.getInstance().getConnectionStateManager(false);
        SDInstanceHolder.getInstance().serviceBound = Boolean.TRUE;
    }

    private void cleanup() {
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        holder.objectCache.clear();
        // Drops the static singleton reference; the local holder is still used for the resets that
        // follow.
        SDInstanceHolder.instance = null;
        holder.clientMessageHandler = null;
        holder.serviceBound = Boolean.FALSE;
        holder.objectCache.remove(ConnectionStateManager.class);
        ConnectionStateManager manager = connectionStateManager;
        // Clears listeners before unregistering, so the handler stops getting connection
        // callbacks.
        manager.listeners.clear();
        // Unregisters from the same application instance that the ConnectionStateManager
        // constructor registered on.
        Application.instance.unregisterReceiver(manager.connectionReceiver);
    }

    private void doRemainingTask() {
        ClientRequestFormat clientRequestFormat;
        // Each stored request is read and its field nulled before the message is sent, so it is
        // handled at most once. A last request sends a speaker test stop, and a pending request
        // sends a touch test, both to the request's ear.
        if (SDInstanceHolder.getInstance().lastClientRequest != null) {
            clientRequestFormat = SDInstanceHolder.getInstance().lastClientRequest;
            SDInstanceHolder.getInstance().lastClientRequest = null;
            SDLog.logMessageWithTag("SelfDiagnosticsService", "doRemainingTask", "TEST_ITEM_SPEAKER speakerTestRequestedJson " + clientRequestFormat.toString());
            SDBudsMessageSenderUtil.sendSpeakerTestStopRequest(clientRequestFormat.getParameters().getEarLocation());
        }
        if (SDInstanceHolder.getInstance().pendingClientRequest != null) {
            clientRequestFormat = SDInstanceHolder.getInstance().pendingClientRequest;
            SDInstanceHolder.getInstance().pendingClientRequest = null;
            SDLog.logMessageWithTag("SelfDiagnosticsService", "doRemainingTask", "TEST_TOUCH touchTestRequestJson " + clientRequestFormat.toString());
            SDBudsMessageSenderUtil.sendTouchTestRequest(clientRequestFormat.getParameters().getEarLocation());
        }
    }

}
