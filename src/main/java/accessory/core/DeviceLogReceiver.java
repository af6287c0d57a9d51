/*
 * Routes broadcasts to a shared DeviceLogManager, and the mode fixed at construction picks the
 * handler: mode 0 answers an issue-tracker log request, mode 1 answers a second kind of log
 * request, and any other mode handles device disconnection. The two request modes store a request
 * type (1 or 2) on the manager. If the device can answer, they pull its log through
 * requestDeviceLog and set mLogRequested; otherwise they launch an external app and reset the
 * response timer. The disconnect mode then finishes any pending request: it saves a buffered core
 * dump, hands collected log files to the hidden menu app when mLogRequested is set, clears the
 * receiving state and resets the timer.
 */
package accessory.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.LogUtil;
import logging.AppLog;
import kotlin.jvm.internal.Intrinsics;
import piano.WaitTimer;

/**
 * The receiver keeps no state beyond its mode and manager, so everything that must last from a
 * request to the later disconnect lives in the manager.
 */
public final class DeviceLogReceiver extends BroadcastReceiver {
    /**
     * 0 and 1 select the two request handlers; every other value, negatives included, falls to the
     * disconnect handler.
     */
    public final int mode;
    public final DeviceLogManager logManager;

    public DeviceLogReceiver(DeviceLogManager logManager, int mode) {
        super();
        this.mode = mode;
        this.logManager = logManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceLogManager deviceLogManager = this.logManager;
        CoreService2 coreService;
        WaitTimer responseTimer;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Any other action arriving in this mode is ignored without logging.
                if (Intrinsics.areEqual("com.samsung.android.issuetracker.budslogrequest", intent.getAction())) {
                    AppLog.info("Piano_DeviceLogMgr", "ACTION_DEVICELOG_ISSUETRACKER_REQUEST");
                    // The type is stored before the connection check, so both branches, and a
                    // later disconnect, pass the same type to the launched app.
                    deviceLogManager.mRequestType = 1;
                    coreService = deviceLogManager.mCoreService;
                    if (coreService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCoreService");
                        throw null;
                    }
                    // With a device connected the log is pulled from it, and mLogRequested marks
                    // that the files must be handed over once the device disconnects.
                    if (coreService.isConnected()) {
                        deviceLogManager.mLogRequested = true;
                        deviceLogManager.requestDeviceLog();
                        return;
                    } else {
                        // With no device, the hidden menu app is launched at once with false and
                        // no file list.
                        DeviceLogManager.launchHiddenMenuApp(deviceLogManager, false, null, deviceLogManager.mRequestType);
                        responseTimer = deviceLogManager.mResponseTimer;
                        if (responseTimer != null) {
                            responseTimer.reset();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mResponseTimer");
                            throw null;
                        }
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (Intrinsics.areEqual("com.samsung.android.gearlog_sm_request", intent.getAction())) {
                    AppLog.info("Piano_DeviceLogMgr", "ACTION_DEVICELOG_SM_REQUEST");
                    deviceLogManager.mRequestType = 2;
                    coreService = deviceLogManager.mCoreService;
                    if (coreService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCoreService");
                        throw null;
                    }
                    // Unlike mode 0, a connected device whose logState is negative is also treated
                    // as unable to supply logs, so the fallback app is launched.
                    if (!coreService.isConnected() || coreService.deviceInfo.logState < 0) {
                        // Unlike the mode 0 fallback, this launcher is not given the stored
                        // request type.
                        DeviceLogManager.launchSamsungMembers(0);
                        responseTimer = deviceLogManager.mResponseTimer;
                        if (responseTimer != null) {
                            responseTimer.reset();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mResponseTimer");
                            throw null;
                        }
                    }
                    deviceLogManager.mLogRequested = true;
                    deviceLogManager.requestDeviceLog();
                    return;
                }
                return;
            default:
                // The action is logged through LogUtil.requireAction, which also receives the
                // parameter names, before any filtering.
                AppLog.info("Piano_DeviceLogMgr", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                String action = intent.getAction();
                if (action == null) {
                    return;
                } else {
                    // The hash comparisons only narrow the candidates and the equals calls decide,
                    // so exactly the two disconnect actions continue and everything else returns.
                    int hashCode = action.hashCode();
                    if (hashCode != -1229474450) {
                        if (hashCode != -1106337210 || !action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                            return;
                        }
                    } else if (!action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")) {
                        return;
                    }
                }
                // A buffered core dump is written out once and then replaced with an empty array,
                // so a second disconnect does not save it again.
                if (deviceLogManager.mCoreDump != null && deviceLogManager.mCoreDump.length > 0) {
                    byte[] coreDump = deviceLogManager.mCoreDump;
                    deviceLogManager.saveLogFile(coreDump, "_coreDump_", deviceLogManager.mLogFolder, deviceLogManager.mLogFileName);
                    deviceLogManager.mCoreDump = new byte[0];
                }
                // Only a request made while connected arrives here with the flag set; clearing it
                // means files are handed over at most once per request.
                if (deviceLogManager.mLogRequested) {
                    DeviceLogManager.launchHiddenMenuApp(deviceLogManager, true, deviceLogManager.mLogFiles, deviceLogManager.mRequestType);
                    deviceLogManager.mLogRequested = false;
                }
                // These are reset unconditionally, so the next transfer starts from zero even when
                // no request was pending.
                deviceLogManager.mIsReceiving = false;
                deviceLogManager.mReceivedSize = 0;
                responseTimer = deviceLogManager.mResponseTimer;
                if (responseTimer != null) {
                    responseTimer.reset();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mResponseTimer");
                    throw null;
                }
        }
    }
}
