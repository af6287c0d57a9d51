/*
 * Routes broadcasts for several unrelated screens and services through one FilterReceiver
 * subclass, choosing behaviour from the integer kind given at construction. addActions and
 * onReceive switch on the same kind, so the actions a kind registers decide which branches of
 * onReceive can run, and any kind outside the named constants takes the in-ear detection path.
 * Each branch casts the shared target to the type its kind expects, such as BluetoothManager,
 * DeviceFilter, NotificationListenerBindManager or one of the activities, and then calls into it
 * or updates its fields and views directly. The events handled are mainly Bluetooth adapter state,
 * device connection, call state, reset and update results.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.notification.NotificationListener;
import com.samsung.accessory.obsato.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.obsato.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.obsato.module.mainmenu.InEarDetectionActivity;

import app.widget.DebugLogger;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;

import java.util.ArrayList;
import java.util.HashSet;

import notification.NotificationListenerBindManager;

import app.resources2.StringIds;
import app.resources2.FeatureChecker;
import app.resources2.AudioFeature;
import app.resources2.ViewIds;

import app.piano.dispatch.FotaHelper;

import app.fota.FotaState;

import common.CommonUtil;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import piano.BluetoothUtil;
import piano.FilterReceiver;

import bluetooth.DeviceFilter;

import app.provider.DeviceBarState;

import app.util2.AppUtils;

import app.mainmenu.DialogCancelListener;

import app.selloff.DeviceUtils;

import fenravo.FenraVoDefaults;

import app.plugin.PluginUtil;

import intents.IntentFilterUtil;

import debug.DebugLog;

public final class ServiceEventReceiver extends FilterReceiver
{
    /**
     * Selects both the action set in addActions and the branch in onReceive; values 0 to 6 match
     * the constants below, and any other value uses the default branches.
     */
    public final int kind;
    /**
     * Receiver of the work, whose type depends on kind: a BluetoothManager for 0, a DeviceFilter
     * for 1 and 4, a NotificationListenerBindManager for 2, AmbientDuringCallsActivity for 5,
     * ConnectionsActivity for 6 and InEarDetectionActivity for any other value except 3, which
     * never reads it. A target of the wrong type fails with ClassCastException only when a branch
     * casts it.
     */
    public final Object target;

    /**
     * Kind codes shared by addActions and onReceive; the default kind has no constant and is any
     * int not listed here.
     */
    private static final int BLUETOOTH_ADAPTER = 0;
    private static final int BLUETOOTH_TARGET = 1;
    private static final int NOTIFICATION_BIND = 2;
    private static final int HOT_COMMAND = 3;
    private static final int EXCEPTION_TO_IGNORE = 4;
    private static final int AMBIENT_DURING_CALLS = 5;
    private static final int CONNECTIONS_ACTIVITY = 6;

    public ServiceEventReceiver(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Adds the actions for this kind to the filter. An action added here that has no case in
     * onReceive for the same kind is only logged there: for CONNECTIONS_ACTIVITY that holds for
     * call state, SCO state, call path and multipoint info, for the default kind for multipoint
     * info, and for HOT_COMMAND for both of its actions.
     */
    @Override
    public final void addActions(IntentFilter filter)
    {
        switch (kind)
        {
            case BLUETOOTH_ADAPTER:
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            break;
            case BLUETOOTH_TARGET:
                filter.addAction("com.samsung.bluetooth.a2dp.intent.action.DUAL_PLAY_MODE_ENABLED");
                filter.addAction("com.samsung.android.bluetooth.audiocast.action.device.AUDIO_SHARING_MODE_CHANGED");
                filter.addAction("com.samsung.android.bluetooth.audiocast.action.device.CONNECTION_STATE_CHANGED");
            break;
            case NOTIFICATION_BIND:
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED");
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
            break;
            case HOT_COMMAND:
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY");
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
            break;
            case EXCEPTION_TO_IGNORE:
                filter.addAction("com.samsung.bluetooth.device.action.RE_PAIR_FOR_LEAUDIO");
                filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            break;
            case AMBIENT_DURING_CALLS:
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SIDETONE_UPDATE");
            break;
            case CONNECTIONS_ACTIVITY:
                IntentFilterUtil.addActions(filter,
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED"
                );
                IntentFilterUtil.addActions(filter,
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE",
                    "com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_MULTYPOINT_INFO",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_RESET",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED"
                );
                IntentFilterUtil.addActions(filter,
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA",
                    "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT"
                );
                filter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
                filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            break;
            default:
                IntentFilterUtil.addActions(filter,
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED",
                    "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE",
                    "com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_MULTYPOINT_INFO"
                );
            break;
        }
    }

    /**
     * Dispatches on kind and then, in most branches, on the intent action; each branch first logs
     * under its own tag before doing any work.
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        switch (kind)
        {
            case BLUETOOTH_ADAPTER:
                AppLog.log("Piano_BluetoothManager", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                if (Intrinsics.areEqual(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED))
                {
                    // A missing extra yields -1, which matches neither STATE_ON nor STATE_OFF, so
                    // such an intent is only logged; the transitional TURNING_ON and TURNING_OFF
                    // states are likewise only logged.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    int prevState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1);
                    AppLog.log("Piano_BluetoothManager", "BluetoothAdapter.ACTION_STATE_CHANGED : " + BluetoothUtil.stateToString(state) + " (from " + BluetoothUtil.stateToString(prevState) + ")");

                    switch (state)
                    {
                        case BluetoothAdapter.STATE_ON:
                            // Profiles are started before notifyEnabled is called, and on
                            // STATE_OFF stopped before notifyDisabled, so each notification comes
                            // after the profile change.
                            BluetoothManager serviceEvents = (BluetoothManager) target;
                            serviceEvents.startProfiles();
                            serviceEvents.notifyEnabled();
                        break;
                        case BluetoothAdapter.STATE_OFF:
                            serviceEvents = (BluetoothManager) target;
                            serviceEvents.stopProfiles();
                            serviceEvents.notifyDisabled();
                        break;
                    }
                }
            break;
            case BLUETOOTH_TARGET:
            {
                // The null-safe action is used only for the log line; the intent itself, null or
                // not, is still passed unchanged to every registered target.
                String action = "null";
                if (intent != null && intent.getAction() != null)
                    action = intent.getAction();
                AppLog.log("Piano_MaxBufferReceiver", "_onReceive() : " + action);
                // Fans the broadcast out to each receiver held in the DeviceFilter's targets set
                // with the same context and intent; the set is a HashSet, so the order of delivery
                // is not defined.
                for (BroadcastReceiver next : (HashSet<BroadcastReceiver>) ((DeviceFilter) target).targets)
                    next.onReceive(context, intent);
            }
            break;
            case NOTIFICATION_BIND:
                AppLog.log("Piano_NotificationListenerBindManagerV2", "onReceive() : " + intent.getAction());
                switch (intent.getAction())
                {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        // Activation runs only when NotificationListener is not yet connected and
                        // deactivation only when it is, so repeated connect or disconnect
                        // broadcasts cause no repeated work.
                        if (!NotificationListener.isConnected())
                            ((NotificationListenerBindManager) target).activateService2();
                    break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        if (NotificationListener.isConnected())
                            NotificationListenerBindManager.deactivateService2();
                    break;
                }
            break;
            case HOT_COMMAND:
            {
                // These checks throw at once if either argument is null.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Reads the shared command list; the value itself is not used here.
                ArrayList commands = FenraVoDefaults.DEFAULT_COMMANDS;
                // Apart from the checks above, this kind only logs the action; target is never
                // read.
                DebugLogger.debug("Piano_FenraVoManager", "onReceive() : " + intent.getAction());
            }
            break;
            case EXCEPTION_TO_IGNORE:
                // The outer catch logs any Throwable raised in this branch and ends it there, so
                // nothing escapes onReceive.
                try
                {
                    AppLog.info("Piano_ExceptionToIgnoreDeleteDevice", "onReceive() : " + intent.getAction());
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    boolean isPlugin = false;
                    // Any failure in this lookup, including one from a null device or a missing
                    // settings record, is logged and leaves isPlugin false, which skips all
                    // handling below.
                    try
                    {
                        isPlugin = PluginUtil.isPluginDevice(
                            Application.settingsManager.getDevice(device.getAddress()).modelName
                        );
                    }
                    catch (Throwable tr)
                    {
                        Log.e("Piano_ExceptionToIgnoreDeleteDevice", "isPluginDevice() : Exception : " + tr.getMessage());
                    }
                    if (isPlugin)
                        switch (intent.getAction())
                        {
                            case "com.samsung.bluetooth.device.action.RE_PAIR_FOR_LEAUDIO":
                                DeviceFilter.addTarget2((DeviceFilter) target, device);
                            break;
                            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                                // The tracked entry is removed only once the same device reports
                                // BOND_BONDED; a missing bond-state extra gives
                                // BluetoothDevice.ERROR and, like BOND_BONDING or BOND_NONE,
                                // leaves the entry in place, so a plugin device stays tracked from
                                // its re-pair request until its bond completes.
                                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                                if (((DeviceFilter) target).isTargetDevice2(device.getAddress()))
                                    if (bondState == BluetoothDevice.BOND_BONDED)
                                        DeviceFilter.removeTarget2((DeviceFilter) target, device);
                            break;
                        }
                }
                catch (Throwable tr)
                {
                    Log.e("Piano_ExceptionToIgnoreDeleteDevice", "onReceive() : Exception : " + tr.getMessage());
                }
            break;
            case AMBIENT_DURING_CALLS:
                AppLog.log("Piano_AmbientDuringCallsActivity", "fragment onReceive : "  + intent.getAction());
                switch (intent.getAction())
                {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SIDETONE_UPDATE":
                        AmbientDuringCallsActivity activity = (AmbientDuringCallsActivity) target;
                        boolean state = activity.switchBar.b();
                        boolean isLocked = activity.settings.ambientDuringCalls;
                        // When the value from switchBar.b() differs from
                        // settings.ambientDuringCalls, pendingUpdate is set first and setChecked
                        // then applies the stored setting, so the flag is already true during any
                        // work setChecked sets off.
                        if (state != isLocked)
                        {
                            activity.pendingUpdate = true;
                            activity.switchBar.setChecked(isLocked);
                        }
                    break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        activity = (AmbientDuringCallsActivity) target;
                        // The switch and its description are enabled only while no call is active;
                        // isInCall is queried separately for each, and both are re-evaluated on
                        // every call or SCO state change.
                        CommonUtil.setEnabledTree(activity.switchBar, !DeviceUtils.isInCall());
                        CommonUtil.setEnabledTree(activity.findViewById(ViewIds.layout_ambient_during_calls_desc), !DeviceUtils.isInCall());
                    break;
                }
            break;
            case CONNECTIONS_ACTIVITY:
                AppLog.log("Piano_ConnectionsActivity", "fragment onReceive : " + intent.getAction());
                switch (intent.getAction())
                {
                    // Profile connection changes, like the device-connected case further down,
                    // only refresh the connections UI.
                    case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                        ((ConnectionsActivity) target).updateConnectionsUi();
                    break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        ConnectionsActivity activity = (ConnectionsActivity) target;
                        activity.updateConnectionsUi();
                        // With awaitingResult set, a disconnect completes a pending removal: the
                        // bond is removed when BluetoothUtil.getDevice finds the device, the
                        // stored preferences for the address are cleared, and every activity in
                        // the task is finished; awaitingResult itself is not cleared on this path.
                        if (activity.awaitingResult)
                        {
                            BluetoothDevice device = BluetoothUtil.getDevice(DeviceUtils.getDeviceAddress());
                            if (device != null)
                            {
                                AppLog.log("Piano_ConnectionsActivity", "unpairDevice");
                                try
                                {
                                    // removeBond is a hidden API, so it is called through reflection.
                                    device.getClass().getMethod("removeBond").invoke(device);
                                }
                                catch (Exception e)
                                {
                                    // A failed reflective call is only printed; the preference
                                    // clearing and finishAffinity below still run.
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                // Only reached when device is null, so this line logs null.
                                AppLog.log("Piano_ConnectionsActivity", "resetDevice- connected A2DP device : " + device);
                            }
                            AppUtils.clearSharedPreferences(DeviceUtils.getDeviceAddress());
                            activity.finishAffinity();
                            AppLog.log("Piano_ConnectionsActivity", "finishAffinity ");
                        }
                    break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        ((ConnectionsActivity) target).updateConnectionsUi();
                    break;
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                        activity = (ConnectionsActivity) target;
                        // Runs only for a pending removal whose address no longer resolves to a
                        // settings record in Application.settingsManager.
                        if (activity.awaitingResult
                            && Application.settingsManager.getDevice(DeviceUtils.getDeviceAddress()) == null)
                        {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            {
                                activity.progressDialog.cancel();
                                activity.progressDialog = null;
                            }
                            // Passing null removes every pending callback and message on the
                            // handler, not just those for one token.
                            activity.handler.removeCallbacksAndMessages(null);
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(Application.instance, activity.getString(StringIds.earbuds_reset), 0).show();
                            // finishAffinity only schedules the finish, so the activity can still
                            // serve below as the context for the next launch.
                            activity.finishAffinity();
                            AppLog.log("Piano_ConnectionsActivity", "finishAffinity ");

                            // Picks the next device: the first stored entry whose state is 1, then
                            // findDeviceById with 2, then with 1. For example, states [0, 1, 1]
                            // pick index 1, and an empty list goes straight to the two lookups.
                            DeviceBarState currentDevice = null;
                            DeviceBarState tempState;
                            ArrayList<DeviceBarState> deviceBarStates = Application.settingsManager.getDevices();
                            if (!deviceBarStates.isEmpty())
                                for (int i = 0; i < deviceBarStates.size(); i++) {
                                    tempState = deviceBarStates.get(i);
                                    if (tempState.state == 1) {
                                        currentDevice = tempState;
                                        break;
                                    }
                                }

                            if (currentDevice == null)
                                currentDevice = ConnectionsActivity.findDeviceById(activity, 2);
                            if (currentDevice == null)
                                currentDevice = ConnectionsActivity.findDeviceById(activity, 1);
                            // With no candidate the device selection flow starts; otherwise
                            // launchPlugin gets the address from DeviceUtils.getDeviceAddress
                            // together with the chosen entry's packageName.
                            if (currentDevice == null) {
                                AppLog.log("Piano_ConnectionsActivity", "startSetupWizardWelcomeActivity ");
                                DeviceUtils.startDeviceSelection(activity, false);
                            } else {
                                AppLog.log("Piano_ConnectionsActivity", "handlePluginLaunch ");
                                DeviceUtils.launchPlugin(activity, null, DeviceUtils.getDeviceAddress(), currentDevice.packageName);
                            }
                            // Cleared last so that later database updates fail the awaitingResult
                            // test and do not repeat this block.
                            activity.awaitingResult = false;
                        }
                    break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_RESET":
                        activity = (ConnectionsActivity) target;
                        // While an update is in progress, the reset message only stops an active
                        // FotaHelper and leaves awaitingResult, the dialog and pending callbacks
                        // untouched; otherwise the pending reset is abandoned and the failure
                        // dialog is shown.
                        if (Application.coreService.earbudsState.fotaInProgress)
                        {
                            if (FotaHelper.isActive())
                                FotaHelper.getInstance(Application.instance).stop();
                        }
                        else
                        {
                            activity.awaitingResult = false;
                            if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            {
                                activity.progressDialog.cancel();
                                activity.progressDialog = null;
                            }
                            activity.handler.removeCallbacksAndMessages(null);
                            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                            String title = Application.instance.getString(StringIds.reset_fail_dialog_title);
                            AlertDialogParams params = builder.params;
                            params.title = title;
                            params.message = Application.instance.getString(StringIds.reset_fail_dialog_message);
                            builder.setPositiveButton(Application.instance.getString(StringIds.ok), new DialogCancelListener(2));
                            builder.show();
                        }
                    break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        // A missing response extra defaults to 1 and, like any nonzero response,
                        // ends the branch. A response of 0 falls through into the update-result
                        // case, which reads fota_result from this same intent: without that extra
                        // fotaResult is 0 and nothing happens, while fota_result 1 can finish the
                        // activity.
                        if (intent.getIntExtra("response", 1) != 0)
                            break;
                    case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT":
                        int fotaResult = intent.getIntExtra("fota_result", 0);
                        DebugLog.logValue("ACTION_FOTA_PROGRESS_COPY_RESULT : ", fotaResult, "Piano_ConnectionsActivity");
                        // Finishes on a result of 1 unless background auto update is both
                        // supported and running. For example, result 1 with the feature
                        // unsupported finishes; result 1 with the feature supported and
                        // FotaState.running true does not; result 0 never does.
                        if (!(FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA)
                            && FotaState.running
                        ) && fotaResult == 1)
                        {
                            Log.i("Piano_ConnectionsActivity", "Fota form Software Update DONE");
                            ((ConnectionsActivity) target).finish();
                        }
                    break;
                }
            break;
            default:
                // The default kind serves InEarDetectionActivity, with the same call gating as the
                // ambient screen.
                AppLog.log("Piano_InEarDetectionActivity", "fragment onReceive : " + intent.getAction());
                switch (intent.getAction())
                {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        InEarDetectionActivity activity = (InEarDetectionActivity) target;
                        CommonUtil.setEnabledTree(activity.inEarSwitchBar, !DeviceUtils.isInCall());
                        CommonUtil.setEnabledTree(activity.findViewById(ViewIds.layout_in_ear_desc), !DeviceUtils.isInCall());
                    break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE":
                        activity = (InEarDetectionActivity) target;
                        // The null check skips the update while inEarSwitchBar is absent; when b()
                        // disagrees with settings.inEarDetectionForCalls, registered is set before
                        // setChecked, as pendingUpdate is on the ambient screen.
                        if (activity.inEarSwitchBar != null)
                        {
                            boolean state = activity.inEarSwitchBar.b();
                            boolean isLocked = activity.settings.inEarDetectionForCalls;
                            if (state != isLocked) {
                                activity.registered = true;
                                activity.inEarSwitchBar.setChecked(isLocked);
                            }
                        }
                    break;
                }
            break;
        }
    }
}
