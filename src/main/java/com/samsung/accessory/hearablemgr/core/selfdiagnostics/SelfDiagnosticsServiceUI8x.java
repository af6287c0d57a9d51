/*
 * Bound self-diagnostics service that behaves the same as SelfDiagnosticsService and uses the same
 * log tags, but is declared as a separate Service class. onBind sets up the shared connection
 * manager and client message handler from SDInstanceHolder and returns a Messenger binder.
 * onUnbind sends any stored speaker or touch requests, then resets the holder and unregisters the
 * broadcast receiver. onBind must run before onUnbind, because cleanup uses
 * connectionStateManager.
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

public class SelfDiagnosticsServiceUI8x extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Null until initialize runs from onBind; cleanup relies on it being set.
     */
    public ConnectionStateManager connectionStateManager = null;

    public SelfDiagnosticsServiceUI8x() {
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
        // Records the API version "1.0" under api_version_pref_key for the current device address.
        AppUtils.putPreference("api_version_pref_key", "1.0", deviceAddress, false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        SDLog.logEnter("SelfDiagnosticsService", "onBind");
        // Called first so that connectionStateManager is non-null when the handler is added to its
        // listeners.
        initialize();
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        SDLog.logEnter("SDInstanceHolder", "SDClientMessageHandler");
        // Reuses the holder's handler when one exists, so repeated binds share a single handler.
        if (holder.clientMessageHandler == null) {
            SDLog.logMessageWithTag("SDInstanceHolder", "getSDClientMessageHandler", "Create SDClientMessageHandler instance");
            holder.clientMessageHandler = new SDClientMessageHandler();
        }
        SDClientMessageHandler messageHandler = holder.clientMessageHandler;
        connectionStateManager.listeners.add(messageHandler);
        messageHandler.requestProcessor = SDInstanceHolder.getInstance().getSDBudsMessageHandler(getApplicationContext());
        // Each bind wraps the shared handler in a new Messenger, and client messages reach that
        // handler.
        return new Messenger(messageHandler).getBinder();
    }



    @Override
    public boolean onUnbind(Intent intent) {
        SDLog.logEnter("SelfDiagnosticsService", "onUnbind");
        // Reads the stored requests before cleanup replaces the holder's static instance.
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
        // Clears the static reference; the local holder is still used for the rest of the resets.
        SDInstanceHolder.instance = null;
        holder.clientMessageHandler = null;
        holder.serviceBound = Boolean.FALSE;
        holder.objectCache.remove(ConnectionStateManager.class);
        ConnectionStateManager manager = connectionStateManager;
        manager.listeners.clear();
        // Matches the registration made on the application instance in ConnectionStateManager's
        // constructor.
        Application.instance.unregisterReceiver(manager.connectionReceiver);
    }

    private void doRemainingTask() {
        ClientRequestFormat clientRequestFormat;
        // Each stored request is read and its field set to null before the message is sent, so it
        // is sent at most once; a last request leads to a speaker test stop for its ear.
        if (SDInstanceHolder.getInstance().lastClientRequest != null) {
            clientRequestFormat = SDInstanceHolder.getInstance().lastClientRequest;
            SDInstanceHolder.getInstance().lastClientRequest = null;
            SDLog.logMessageWithTag("SelfDiagnosticsService", "doRemainingTask", "TEST_ITEM_SPEAKER speakerTestRequestedJson " + clientRequestFormat.toString());
            SDBudsMessageSenderUtil.sendSpeakerTestStopRequest(clientRequestFormat.getParameters().getEarLocation());
        }
        // A pending request sends a touch test for the ear stored in its parameters.
        if (SDInstanceHolder.getInstance().pendingClientRequest != null) {
            clientRequestFormat = SDInstanceHolder.getInstance().pendingClientRequest;
            SDInstanceHolder.getInstance().pendingClientRequest = null;
            SDLog.logMessageWithTag("SelfDiagnosticsService", "doRemainingTask", "TEST_TOUCH touchTestRequestJson " + clientRequestFormat.toString());
            SDBudsMessageSenderUtil.sendTouchTestRequest(clientRequestFormat.getParameters().getEarLocation());
        }
    }

}
