/*
 * Routes Bluetooth broadcast intents to a CoreService2 instance on whatever thread runs this
 * Runnable. The type chosen at construction picks one of three groups of actions. Group 0 is
 * profile connection changes for LE audio, A2DP and headset. Group 1 is the Bluetooth manager's
 * ready and stopped signals plus an LE audio static-ready signal. Any other type handles headset
 * SCO audio-state changes. Profile handlers filter by device name, then map the standard profile
 * states 0, 1 and 2 (disconnected, connecting, connected) to service calls. Every connectSpp call
 * here needs the setup-wizard preference set and the SPP manager reporting state 0.
 */
package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import common.CommonUtil;
import debug.DebugLog;
import app.selloff.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import database.DeviceFilter;
import device.LeAudioConnectionState;
import piano.AddressUtil;

import java.util.HashSet;

/**
 * Holds an intent and its target service until run() is called, so the handling can be queued onto
 * another thread. Nothing is read from the intent before then.
 */
public final class IntentDispatcher implements Runnable {
    // Selects which group of broadcast actions run() handles
    public final int type;
    /**
     * The broadcast to dispatch. run() reads only its action and extras.
     */
    public final Intent intent;
    /**
     * Receives every state change and outbound broadcast that run() produces.
     */
    public final CoreService2 service;

    /**
     * i2 becomes the dispatch group. See the two-argument constructor for the type-0 shortcut.
     */
    public IntentDispatcher(Intent intent, CoreService2 coreService2, int i2) {
        this.type = i2;
        this.intent = intent;
        this.service = coreService2;
    }

    /**
     * Each case compares the action's hashCode first and then confirms with equals. A hash
     * collision with an unrelated action therefore still falls through to a plain return.
     */
    @Override
    public final void run() {
        int i2 = this.type;
        Intent intent = this.intent;
        CoreService2 coreService2 = this.service;
        int i3 = ServiceActionReceiver.STABLE;
        switch (i2) {
            case 0:
                // Both arguments must be non-null. These checks throw NullPointerException before
                // any Bluetooth work happens.
                Intrinsics.checkNotNullParameter(coreService2, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                // Connection events that arrive before the Bluetooth manager is ready are dropped,
                // not queued. They are only logged as a warning.
                if (!CoreService2.getBluetoothManager().isReady()) {
                    Log.w("Piano_CoreService", "onReceive() : BluetoothManager().isReady() == false");
                    return;
                }
                // A null action falls through to the return at the end of this case.
                String action = intent.getAction();
                if (action != null) {
                    int hashCode = action.hashCode();
                    if (hashCode != 545516589) {
                        if (hashCode != 1244161670) {
                            // LE audio branch. It is reached only when neither the headset hash
                            // nor the A2DP hash matched and this hash plus equals both agree.
                            if (hashCode == 1838750055 && action.equals("com.samsung.accessory.pianomgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED")) {
                                // A missing STATE extra defaults to -1, which matches none of 0, 1
                                // or 2, so the branch logs and returns.
                                Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                int intExtra = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                                // Unlike the A2DP branch, a missing device extra throws here
                                // instead of returning quietly.
                                Intrinsics.checkNotNull(parcelableExtra);
                                // A null address is replaced with an empty string so formatting
                                // for the log line cannot fail.
                                String formatAddress = AddressUtil.formatAddress(((BluetoothDevice) parcelableExtra).getAddress() != null ? ((BluetoothDevice) parcelableExtra).getAddress() : "");
                                BluetoothDevice bluetoothDevice = (BluetoothDevice) parcelableExtra;
                                String str = null;
                                // getName can throw, for example when permission is missing. The
                                // error is logged and the name stays null, which only affects the
                                // log text.
                                try {
                                    str = ((BluetoothDevice) parcelableExtra).getName();
                                } catch (Throwable th) {
                                    CommonUtil.logException(th);
                                }
                                Log.i("Piano_CoreService", "BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED : " + formatAddress + " " + str);
                                Log.i("Piano_CoreService", "BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED : " + AddressUtil.stateToString(intExtra));
                                // Devices whose name fails DeviceFilter are ignored for every
                                // state, including disconnects.
                                if (!DeviceFilter.isNameMatch(bluetoothDevice)) {
                                    Log.i("Piano_CoreService", "galaxy buds+ name is not match");
                                    return;
                                }
                                // State 0, disconnected. The disconnect is skipped entirely while
                                // the service reports it is busy. It is not deferred.
                                if (intExtra == 0) {
                                    if (!coreService2.isBusy()) {
                                        coreService2.onDeviceDisconnected(bluetoothDevice);
                                        return;
                                    }
                                    return;
                                }
                                // States other than 1 and 2 (for example -1, or 3 for
                                // disconnecting) are ignored.
                                if (intExtra != 1) {
                                    if (intExtra != 2) {
                                        return;
                                    }
                                    Log.i("Piano_CoreService", "onLeAudioConnected() : " + AddressUtil.formatAddress(((BluetoothDevice) parcelableExtra).getAddress()));
                                    // State 2, connected. An SPP link is attempted only after
                                    // setup is done and for the stored device address.
                                    if (app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false)) {
                                        String address = ((BluetoothDevice) parcelableExtra).getAddress();
                                        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                                        if (DeviceUtils.isSameAddress(address, DeviceUtils.getDeviceAddress())) {
                                            CoreService coreService = coreService2.sppConnectionManager;
                                            // Reading the manager before it has been assigned
                                            // throws, so run() must not execute before the service
                                            // has initialised it.
                                            if (coreService == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                                                throw null;
                                            }
                                            // connectSpp runs only when the SPP manager reports
                                            // state 0, so a repeated connected event does not
                                            // start a second connection.
                                            if (coreService.getState() == 0) {
                                                coreService2.connectSpp(bluetoothDevice);
                                            }
                                        }
                                    }
                                    // The connected broadcast is sent for any name-matched device,
                                    // even when the setup or address checks skipped SPP.
                                    coreService2.broadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_ON_LE_AUDIO_CONNECTED"));
                                    return;
                                }
                                // State 1, connecting. It is recorded only for the stored device
                                // address.
                                Log.i("Piano_CoreService", "onLeAudioConnecting() : " + AddressUtil.formatAddress(((BluetoothDevice) parcelableExtra).getAddress()));
                                String address2 = ((BluetoothDevice) parcelableExtra).getAddress();
                                Intrinsics.checkNotNullExpressionValue(address2, "getAddress(...)");
                                if (!DeviceUtils.isSameAddress(address2, DeviceUtils.getDeviceAddress())) {
                                    return;
                                }
                                // The connecting state is set through setConnectionState(device,
                                // 1) only when getLeAudioState() returns 0. Otherwise nothing
                                // changes.
                                if (coreService2.getLeAudioState() == 0) {
                                    coreService2.setConnectionState(bluetoothDevice, 1);
                                    return;
                                }
                                return;
                            }
                        } else if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                            Parcelable parcelableExtra2 = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            if (parcelableExtra2 == null) {
                                return;
                            }
                            // The previous state defaults to -1 and is used only in the log line.
                            int intExtra2 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                            int intExtra3 = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);
                            Log.i("Piano_CoreService", "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : " + AddressUtil.stateToString(intExtra2) + " (from " + AddressUtil.stateToString(intExtra3) + ")");
                            // The same name filter as the LE audio branch gates every A2DP state
                            // change.
                            if (!DeviceFilter.isNameMatch((BluetoothDevice) parcelableExtra2)) {
                                Log.i("Piano_CoreService", "galaxy buds+ name is not match");
                                return;
                            }
                            // The disconnect path is identical to LE audio: onDeviceDisconnected
                            // runs only when the service is not busy.
                            if (intExtra2 == 0) {
                                if (!coreService2.isBusy()) {
                                    coreService2.onDeviceDisconnected((BluetoothDevice) parcelableExtra2);
                                    return;
                                }
                                return;
                            }
                            // Connected (2) and connecting (1) follow the LE audio pattern. Only
                            // the log text and broadcast action differ.
                            if (intExtra2 != 1) {
                                if (intExtra2 != 2) {
                                    return;
                                }
                                Log.i("Piano_CoreService", "onA2dpConnected() : " + AddressUtil.formatAddress(((BluetoothDevice) parcelableExtra2).getAddress()));
                                if (app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false)) {
                                    String address3 = ((BluetoothDevice) parcelableExtra2).getAddress();
                                    Intrinsics.checkNotNullExpressionValue(address3, "getAddress(...)");
                                    if (DeviceUtils.isSameAddress(address3, DeviceUtils.getDeviceAddress())) {
                                        CoreService coreService3 = coreService2.sppConnectionManager;
                                        if (coreService3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                                            throw null;
                                        }
                                        if (coreService3.getState() == 0) {
                                            coreService2.connectSpp((BluetoothDevice) parcelableExtra2);
                                        }
                                    }
                                }
                                // Announces A2DP connected to listeners whether or not SPP was
                                // started above.
                                coreService2.broadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_ON_A2DP_CONNECTED"));
                                return;
                            }
                            Log.i("Piano_CoreService", "onA2dpConnecting() : " + AddressUtil.formatAddress(((BluetoothDevice) parcelableExtra2).getAddress()));
                            String address4 = ((BluetoothDevice) parcelableExtra2).getAddress();
                            Intrinsics.checkNotNullExpressionValue(address4, "getAddress(...)");
                            if (!DeviceUtils.isSameAddress(address4, DeviceUtils.getDeviceAddress())) {
                                return;
                            }
                            // An A2DP connecting event is gated on the LE audio state as well. The
                            // device is marked connecting only when getLeAudioState() is 0.
                            if (coreService2.getLeAudioState() == 0) {
                                coreService2.setConnectionState((BluetoothDevice) parcelableExtra2, 1);
                                return;
                            }
                            return;
                        }
                    } else if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                        Parcelable parcelableExtra3 = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        int intExtra4 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                        int intExtra5 = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);
                        // A null device extra fails this check with an exception before any
                        // address or name lookup.
                        Intrinsics.checkNotNull(parcelableExtra3);
                        String formatAddress2 = AddressUtil.formatAddress(((BluetoothDevice) parcelableExtra3).getAddress() != null ? ((BluetoothDevice) parcelableExtra3).getAddress() : "");
                        BluetoothDevice bluetoothDevice2 = (BluetoothDevice) parcelableExtra3;
                        String str2 = null;
                        try {
                            str2 = ((BluetoothDevice) parcelableExtra3).getName();
                        } catch (Throwable th2) {
                            CommonUtil.logException(th2);
                        }
                        Log.i("Piano_CoreService", "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED : " + formatAddress2 + " " + str2);
                        Log.i("Piano_CoreService", "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED : " + AddressUtil.stateToString(intExtra4) + " (from " + AddressUtil.stateToString(intExtra5) + ")");
                        if (!DeviceFilter.isNameMatch(bluetoothDevice2)) {
                            Log.i("Piano_CoreService", "galaxy buds+ name is not match");
                            return;
                        }
                        // State 0 disconnect follows the same busy check as the other profiles.
                        if (intExtra4 == 0) {
                            if (!coreService2.isBusy()) {
                                coreService2.onDeviceDisconnected(bluetoothDevice2);
                                return;
                            }
                            return;
                        }
                        // Only states 1 and 2 act further. Any other value returns without logging
                        // the transition.
                        if (intExtra4 != 1) {
                            if (intExtra4 != 2) {
                                return;
                            }
                            Log.i("Piano_CoreService", "onHeadsetConnected() : " + AddressUtil.formatAddress(((BluetoothDevice) parcelableExtra3).getAddress()));
                            if (app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false)) {
                                String address5 = ((BluetoothDevice) parcelableExtra3).getAddress();
                                Intrinsics.checkNotNullExpressionValue(address5, "getAddress(...)");
                                if (DeviceUtils.isSameAddress(address5, DeviceUtils.getDeviceAddress())) {
                                    CoreService coreService4 = coreService2.sppConnectionManager;
                                    if (coreService4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                                        throw null;
                                    }
                                    if (coreService4.getState() == 0) {
                                        coreService2.connectSpp(bluetoothDevice2);
                                    }
                                }
                            }
                            // The headset-connected broadcast is sent after the optional SPP
                            // attempt, so listeners may observe it before SPP finishes.
                            coreService2.broadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_ON_HEADSET_CONNECTED"));
                            return;
                        }
                        Log.i("Piano_CoreService", "onHeadsetConnecting() : " + AddressUtil.formatAddress(((BluetoothDevice) parcelableExtra3).getAddress()));
                        String address6 = ((BluetoothDevice) parcelableExtra3).getAddress();
                        Intrinsics.checkNotNullExpressionValue(address6, "getAddress(...)");
                        if (!DeviceUtils.isSameAddress(address6, DeviceUtils.getDeviceAddress())) {
                            return;
                        }
                        // As with A2DP, recording headset connecting depends on the LE audio state
                        // being 0.
                        if (coreService2.getLeAudioState() == 0) {
                            coreService2.setConnectionState(bluetoothDevice2, 1);
                            return;
                        }
                        return;
                    }
                    // Reached when a hash matched but equals did not, so colliding actions do
                    // nothing.
                    return;
                }
                return;
            // Unlike case 0, these lifecycle actions are handled even while the Bluetooth manager
            // is not ready.
            case 1:
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(coreService2, "this$0");
                String action2 = intent.getAction();
                if (action2 != null) {
                    int hashCode2 = action2.hashCode();
                    if (hashCode2 != -1193401463) {
                        if (hashCode2 != 336929209) {
                            // The hash and equals must both match. Otherwise the action is
                            // ignored.
                            if (hashCode2 == -658016113 && action2.equals("com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_READY")) {
                                Log.i("Piano_CoreService", "BluetoothManager.ACTION_READY");
                                HashSet hashSet = CoreService2.pendingActions;
                                // Hands all ready-time work to the service. This dispatcher adds
                                // nothing beyond the log line.
                                coreService2.onBluetoothReady();
                                return;
                            }
                            return;
                        }
                        // Stop handling tears down in order: the receiver is unregistered first so
                        // no further events arrive, and then SPP is dropped.
                        if (action2.equals("com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_STOPPED")) {
                            Log.i("Piano_CoreService", "BluetoothManager.ACTION_STOPPED");
                            HashSet hashSet2 = CoreService2.pendingActions;
                            Log.i("Piano_CoreService", "onBluetoothManagerStop()");
                            // Unregisters the service's own broadcast receiver through the helper
                            // that tolerates a receiver that is not registered.
                            CommonUtil.unregisterReceiverSafely(coreService2.context, coreService2.receiver);
                            CoreService coreService5 = coreService2.sppConnectionManager;
                            if (coreService5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                                throw null;
                            }
                            // disconnectSpp is called only when the SPP manager reports a state
                            // other than 0. Idle managers are left alone.
                            if (coreService5.getState() != 0) {
                                CoreService coreService6 = coreService2.sppConnectionManager;
                                if (coreService6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                                    throw null;
                                }
                                Log.i("Piano_CoreService", "Disconnect SPP by onBluetoothManagerStop() : " + AddressUtil.formatAddress(coreService6.deviceAddress));
                                // The address logged above is read from the manager before the
                                // disconnect, so it names the link being closed.
                                coreService2.disconnectSpp();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Static-ready handling reconnects SPP to the stored device if any audio
                    // profile is already connected.
                    if (action2.equals("com.samsung.accessory.pianomgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY")) {
                        Log.i("Piano_CoreService", "BluetoothLeAudioStatic.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY");
                        HashSet hashSet3 = CoreService2.pendingActions;
                        Log.i("Piano_CoreService", "onBluetoothLeAudioStaticReady()");
                        // Resolves the stored device address to a BluetoothDevice. Null means no
                        // device is available, and nothing is done.
                        BluetoothDevice deviceByAddress = AddressUtil.getBluetoothDevice(DeviceUtils.getDeviceAddress());
                        if (deviceByAddress == null) {
                            return;
                        }
                        // Each profile check compares against 2 (connected). For example, if A2DP
                        // is connected but headset and LE audio are not, SPP is still attempted.
                        if (app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false) && (CoreService2.getBluetoothManager().getA2dpState(deviceByAddress) == 2 || CoreService2.getBluetoothManager().getHeadsetState(deviceByAddress) == 2 || LeAudioConnectionState.getIntegratedState(deviceByAddress) == 2)) {
                            CoreService coreService7 = coreService2.sppConnectionManager;
                            if (coreService7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                                throw null;
                            }
                            // As elsewhere, connectSpp is skipped unless the SPP manager reports
                            // state 0.
                            if (coreService7.getState() == 0) {
                                coreService2.connectSpp(deviceByAddress);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Every type other than 0 and 1 lands here, so any unexpected type value is treated as
            // SCO handling.
            default:
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(coreService2, "this$0");
                String action3 = intent.getAction();
                // Only the headset audio-state action is handled. Every other action returns
                // without effect.
                if (action3 != null && action3.hashCode() == -1435586571 && action3.equals("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) {
                    // The state defaults to 0 when the extra is missing, which matches neither 10
                    // nor 12, so no broadcast follows.
                    int intExtra6 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                    DebugLog.logValue("ACTION_AUDIO_STATE_CHANGED  currentState : ", intExtra6, "Piano_CoreService");
                    // 10 and 12 are the headset audio disconnected and connected states. The
                    // intermediate connecting state (11) is not forwarded.
                    if (intExtra6 == 10 || intExtra6 == 12) {
                        Intent intent2 = new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
                        HashSet hashSet4 = CoreService2.pendingActions;
                        // The broadcast carries no extras, so receivers must query the current SCO
                        // state themselves.
                        coreService2.broadcast(intent2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Convenience constructor that always selects type 0, the profile connection-state handler.
     */
    public IntentDispatcher(Intent intent, CoreService2 coreService2) {
        this.type = 0;
        this.intent = intent;
        this.service = coreService2;
    }
}
