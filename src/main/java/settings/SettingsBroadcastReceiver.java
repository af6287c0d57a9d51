/*
 * Broadcast receiver tied to one SettingsActivity, where the constructor's mode decides both which
 * actions addActions registers and which branch of onReceive handles them. Mode 0 follows device
 * connect, disconnect and reset-message results, and any other mode handles database updates, FMM
 * config results and FOTA copy results. Both branches read and change the activity's shared reset
 * state: the dialogShowing flag, progressDialog and handler. That state decides whether a
 * broadcast only refreshes the view or closes the activity, or its whole task, after a device
 * reset.
 */
package settings;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.StringIds;
import app.fota.FotaState;
import app.piano.dispatch.FotaHelper;
import app.provider.DeviceBarState;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import piano.AddressUtil;
import piano.FilterReceiver;
import intents.IntentFilterUtil;
import debug.DebugLog;
import logging.AppLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsBroadcastReceiver extends FilterReceiver {
    /**
     * 0 selects the connection/reset action set; every other value selects the database/FOTA set,
     * in addActions and in onReceive alike.
     */
    public final int mode;
    public final SettingsActivity activity;

    public SettingsBroadcastReceiver(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override // piano.FilterReceiver
    public final void addActions(IntentFilter intentFilter) {
        // The actions registered here for a mode are the only ones that mode's onReceive branch
        // matches, so adding an action also needs a matching case there or it reaches the default
        // branch and is ignored.
        switch (this.mode) {
            case 0:
                IntentFilterUtil.addActions(intentFilter,
                        "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED",
                        "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                        "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA",
                        "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_RESET");
                return;
            default:
                intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
                intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
                intentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
                return;
        }
    }

    @Override // piano.FilterReceiver
    public final void onReceive(Context context, Intent intent) {
        int mode = this.mode;
        SettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                AppLog.info("Piano_SettingsActivity", "fragment onReceive : " + intent.getAction());
                String action = intent.getAction();
                // Dereferencing the action makes a broadcast with a null action fail with
                // NullPointerException here, before the string switch.
                action.getClass();
                action.hashCode();
                switch (action) {
                    // A reset message while the core service is still connected only restarts the
                    // FOTA controller if FOTA is running; when it is not connected, the reset is
                    // treated as failed and a failure alert replaces the progress dialog.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_RESET":
                        if (Application.coreService.isConnected()) {
                            if (FotaHelper.isFotaRunning()) {
                                FotaHelper.getFotaController(Application.instance).start();
                                return;
                            }
                            return;
                        }
                        // Clearing the flag first keeps a later disconnect broadcast from taking
                        // the unpair-and-close path below, which only runs while dialogShowing is
                        // true.
                        activity.dialogShowing = false;
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            activity.progressDialog.cancel();
                            activity.progressDialog = null;
                        }
                        // A null token removes every pending callback and message on the handler,
                        // so no task queued during the reset can fire after the failure alert is
                        // shown.
                        activity.handler.removeCallbacksAndMessages(null);
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        String title = Application.instance.getString(StringIds.reset_fail_dialog_title);
                        AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                        alertDialogParams.title = title;
                        alertDialogParams.message = Application.instance.getString(StringIds.reset_fail_dialog_message);
                        // Mode 2 of DialogDismissListener simply cancels the alert.
                        alertDialogBuilder.setPositiveButton(Application.instance.getString(StringIds.ok), new DialogDismissListener(2));
                        alertDialogBuilder.show();
                        return;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        int disconnectFlags = SettingsActivity.DEFAULT_FLAGS;
                        // Both disconnect actions refresh the diagnostics view; only when a reset
                        // dialog is in progress does the handler go on to unpair, wipe stored
                        // settings and close the task.
                        activity.updateSelfDiagnosticsView();
                        if (activity.dialogShowing) {
                            BluetoothDevice bluetoothDevice = AddressUtil.getBluetoothDevice(DeviceUtils.getDeviceAddress());
                            if (bluetoothDevice != null) {
                                AppLog.info("Piano_SettingsActivity", "unpairDevice");
                                try {
                                    // removeBond is reached by reflection because it is not part
                                    // of BluetoothDevice's public API; any exception is printed
                                    // and the flow still goes on to clear preferences and close.
                                    bluetoothDevice.getClass().getMethod("removeBond", (Class[]) null).invoke(bluetoothDevice, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                AppLog.info("Piano_SettingsActivity", "resetDevice- connected A2DP device : " + bluetoothDevice);
                            }
                            // Preferences are cleared for the current device address, then
                            // finishAffinity closes this activity and the ones below it in the
                            // task that share its affinity.
                            AppUtils.clearSharedPreferences(DeviceUtils.getDeviceAddress());
                            activity.finishAffinity();
                            AppLog.info("Piano_SettingsActivity", "finishAffinity ");
                            return;
                        }
                        return;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        int connectFlags = SettingsActivity.DEFAULT_FLAGS;
                        // A connect event only refreshes the diagnostics view and leaves all reset
                        // state alone.
                        activity.updateSelfDiagnosticsView();
                        return;
                    default:
                        return;
                }
            default:
                AppLog.info("Piano_SettingsActivity", "fragment onReceive : " + intent.getAction());
                String receivedAction = intent.getAction();
                receivedAction.getClass();
                receivedAction.hashCode();
                switch (receivedAction) {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        // The response extra defaults to 1, so a missing extra counts as failure
                        // and returns; only a response of 0 falls through to the FOTA check below.
                        if (intent.getIntExtra("response", 1) != 0) {
                            return;
                        }
                        // a successful config result falls through to the FOTA result check
                    case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT":
                        // fota_result defaults to 0, so the activity finishes only on an explicit
                        // 1, and a config result that falls through finishes it only if it also
                        // carries fota_result 1.
                        int fotaResult = intent.getIntExtra("fota_result", 0);
                        DebugLog.logValue("ACTION_FOTA_PROGRESS_COPY_RESULT : ", fotaResult, "Piano_SettingsActivity");
                        // With background auto FOTA supported and FotaState.isFinished true the
                        // activity stays open even for a result of 1; if the feature is
                        // unsupported, or isFinished is false, a result of 1 finishes it.
                        if ((!FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA) || !FotaState.isFinished) && fotaResult == 1) {
                            Log.i("Piano_SettingsActivity", "Fota form Software Update DONE");
                            activity.finish();
                        }
                        return;
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                        // Acts only while a reset dialog is running and the settings manager no
                        // longer returns a device for the current address, which this branch
                        // treats as a completed reset.
                        if (activity.dialogShowing && Application.settingsManager.getDeviceByAddress(DeviceUtils.getDeviceAddress()) == null) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activity.progressDialog.cancel();
                                activity.progressDialog = null;
                            }
                            activity.handler.removeCallbacksAndMessages(null);
                            Toast.makeText(Application.instance, activity.getString(StringIds.earbuds_reset), 0).show();
                            activity.finishAffinity();
                            // After closing the task, a device to open next is chosen: the first
                            // device whose type is 1, else findMenuItemById with 2, then with 1.
                            ArrayList devices = Application.settingsManager.getDevices();
                            DeviceBarState deviceBarState = null;
                            // An empty list skips the search, and the loop breaks at the first
                            // type-1 match, so earlier entries win over later ones.
                            if (!devices.isEmpty()) {
                                Iterator iterator = devices.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    DeviceBarState candidate = (DeviceBarState) iterator.next();
                                    if (candidate.type.intValue() == 1) {
                                        deviceBarState = candidate;
                                        break;
                                    }
                                }
                            }
                            if (deviceBarState == null) {
                                deviceBarState = SettingsActivity.findMenuItemById(activity, 2);
                            }
                            if (deviceBarState == null) {
                                deviceBarState = SettingsActivity.findMenuItemById(activity, 1);
                            }
                            // With no candidate found the device selection screen opens; otherwise
                            // the plugin is launched with the candidate's package name for the
                            // current address.
                            if (deviceBarState == null) {
                                DeviceUtils.startDeviceSelection(activity, false);
                            } else {
                                DeviceUtils.launchPlugin(activity, null, DeviceUtils.getDeviceAddress(), deviceBarState.packageName);
                            }
                            // Clearing the flag last means a further database update will not
                            // repeat this teardown and relaunch.
                            activity.dialogShowing = false;
                            return;
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
