/*
 * Turns per-device LE audio connection reports into one combined state for a device pair, reported
 * under the pair's primary device. onConnectionStateChangedInternal2 resolves the primary, asks
 * integrateConnectionState2 to merge the device's state with its partner's through the lookup
 * table, and compares the result with connectedStates. Only a change is broadcast and written back
 * to the map. getIntegratedState answers the same merge on demand for a currently connected
 * device. connectedStates and context are shared static state and must be set before any state
 * change is processed.
 */
package device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.LogUtil;

import app.support.SupportUtils;

import app.elsanor.PianoHelper;

import kotlin.jvm.internal.Intrinsics;

import chip.ChipMeasure;


import piano.AddressUtil;

import logging.AppLog;

import sync.SyncLock;

import app.bluetooth2.AppEventReceiver;

public abstract class LeAudioConnectionState {

    public static final SyncLock stateLock = new SyncLock(1);
    /**
     * Keyed by primary device address. A missing entry stands for state 0. If the map is unset,
     * the checkNotNull calls throw NullPointerException.
     */
    public static DeviceStateMap connectedStates;
    public static Context context;
    // Registered by Application.onCreate for the LE audio connection broadcasts.
    public static final AppEventReceiver receiver = new AppEventReceiver(1);
    // [device state][paired device state] -> combined state
    public static final int[][] integratedStateTable = {new int[]{0, 1, 2, 3}, new int[]{1, 1, 2, 1}, new int[]{2, 2, 2, 2}, new int[]{3, 1, 2, 3}};

    public static final int getIntegratedState(BluetoothDevice bluetoothDevice) {
        // Null devices and devices not in the connected LE audio list get 0 without reading
        // ConnectionStateStore.
        return (bluetoothDevice == null || !PianoHelper.getConnectedLeAudioDevices().contains(bluetoothDevice)) ? 0 : integrateConnectionState2(bluetoothDevice, ConnectionStateStore.getConnectionState(bluetoothDevice));
    }

    public static final int integrateConnectionState2(BluetoothDevice bluetoothDevice, int i) {
        Intrinsics.checkNotNullParameter(bluetoothDevice, "device");
        BluetoothDevice pairedLeAudioDevice = PianoHelper.getPairedLeAudioDevice(bluetoothDevice);
        // With no paired device, pairState is null and the result is simply i.
        Integer pairState = pairedLeAudioDevice != null ? Integer.valueOf(ConnectionStateStore.getConnectionState(pairedLeAudioDevice)) : null;
        int integratedState = i;
        if (pairState != null) {
            try {
                // An index outside 0..3, for example i = 4, throws ArrayIndexOutOfBoundsException.
                // That is caught, logged, and the result becomes 2.
                integratedState = integratedStateTable[i][pairState.intValue()];
            } catch (Throwable e) {
                String message = e.getMessage();
                Log.e("Piano_BluetoothLeAudioDevice", LogUtil.startBuilder("calcIntegratedState(", i, ", ", pairState.intValue(), ") : Exception : ").append(message).toString());
                integratedState = 2;
            }
        }
        String stateText = AddressUtil.stateToString(i);
        String deviceText = AddressUtil.describeDevice(bluetoothDevice);
        String pairStateText = AddressUtil.stateToString(pairState);
        String pairDeviceText = AddressUtil.describeDevice(pairedLeAudioDevice);
        String resultText = AddressUtil.stateToString(Integer.valueOf(integratedState));
        StringBuilder builder = LogUtil.startBuilder("integrateConnectionState() : state=", stateText, " (", deviceText, ") + pairState=");
        LogUtil.appendAll(builder, pairStateText, " (", pairDeviceText, ") -> ");
        AppLog.log("Piano_BluetoothLeAudioDevice", builder.append(resultText).toString());
        return integratedState;
    }

    public static final void onConnectionStateChangedInternal2(BluetoothDevice bluetoothDevice, int i) {
        BluetoothDevice peDevice;
        // A non-primary device is reported under its partner's address, but only when that partner
        // is primary. Otherwise peDevice stays null and the call only logs.
        if (ChipMeasure.isPrimaryDevice(bluetoothDevice)) {
            peDevice = bluetoothDevice;
        } else {
            peDevice = PianoHelper.getPairedLeAudioDevice(bluetoothDevice);
            if (peDevice == null || !ChipMeasure.isPrimaryDevice(peDevice)) {
                peDevice = null;
            }
        }
        String deviceText = AddressUtil.describeDevice(bluetoothDevice);
        String peDeviceText = AddressUtil.describeDevice(peDevice);
        String stateText = AddressUtil.stateToString(Integer.valueOf(i));
        AppLog.info("Piano_BluetoothLeAudioDevice", LogUtil.startBuilder("onConnectionStateChangedInternal() : device=", deviceText, " (PE=", peDeviceText, "), state=").append(stateText).toString());
        if (peDevice != null) {
            // The table row comes from the reporting device's own state, not from the primary's
            // stored state.
            int integratedState = integrateConnectionState2(bluetoothDevice, i);
            DeviceStateMap deviceStateMap = connectedStates;
            Intrinsics.checkNotNull(deviceStateMap);
            String address = peDevice.getAddress();
            Integer num = (Integer) deviceStateMap.get(address);
            // Broadcasts only on change. A missing entry counts as a change, so even a first
            // report that merges to 0 is broadcast. A stored 2 followed by another merged 2 sends
            // nothing.
            if (!(num != null && integratedState == num.intValue())) {
                Context appContext = context;
                Intent intent = new Intent("com.samsung.accessory.pianomgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
                intent.putExtra("android.bluetooth.device.extra.DEVICE", peDevice);
                intent.putExtra("android.bluetooth.profile.extra.STATE", integratedState);
                SupportUtils.sendBroadcastInternal2(appContext, intent);
                Log.i("Piano_BluetoothLeAudioDevice", "ACTION_CONNECTION_STATE_CHANGED : device=" + AddressUtil.describeDevice(peDevice) + ", state=" + AddressUtil.stateToString(Integer.valueOf(integratedState)));
                DeviceStateMap stateMap = connectedStates;
                Intrinsics.checkNotNull(stateMap);
                String targetAddress = peDevice.getAddress();
                // State 0 removes the entry rather than storing 0, which keeps absence as the only
                // form of disconnected.
                if (integratedState == 0) {
                    stateMap.remove(targetAddress);
                } else {
                    stateMap.put((Object) targetAddress, (Object) Integer.valueOf(integratedState));
                }
            }
        }
    }
}
