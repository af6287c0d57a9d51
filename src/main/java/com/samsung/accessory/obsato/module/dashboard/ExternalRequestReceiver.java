/*
 * Handles dashboard connect and disconnect broadcasts that carry a "device_address" extra. For
 * that Bluetooth device it connects or disconnects both the headset and A2DP profiles through the
 * app's BluetoothManager. Each helper throws an Exception naming the failed precondition or
 * profile call. onReceive catches and logs it, so no failure escapes the receiver.
 */
package com.samsung.accessory.obsato.module.dashboard;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import piano.AddressUtil;
import app.bluetooth.BluetoothManager;
import com.samsung.accessory.obsato.Application;

public class ExternalRequestReceiver extends BroadcastReceiver
{
    public ExternalRequestReceiver() {
        super();
    }

    /**
     * Preconditions, each checked in turn and throwing if unmet: the manager exists and is ready,
     * and the address resolves to a BluetoothDevice. Success requires both profile calls to return
     * true.
     */
    public static void connectDevice2(final String s) throws Exception {
        Log.i("Piano_ExternalRequestReceiver", "connectDevice() : " + AddressUtil.formatAddress(s));
        final BluetoothManager bluetoothManager = Application.bluetoothManager;
        if (bluetoothManager == null || !bluetoothManager.isReady()) {
            throw new Exception("manager.isReady() == false");
        }
        final BluetoothDevice device = AddressUtil.getBluetoothDevice(s);
        if (device == null) {
            throw new Exception("device == null");
        }
        // Both profile requests are issued before either result is checked, so a failed headset
        // request does not stop the A2DP attempt.
        final boolean headset = bluetoothManager.connectHeadset(device);
        final boolean a2dp = bluetoothManager.connectA2dp(device);
        // Example: headset true and A2DP false throws "connectA2dp(device) == false", although the
        // headset request was already made and is not undone.
        if (headset || a2dp) {
            if (!headset) {
                throw new Exception("connectHeadset(device) == false");
            }
            if (!a2dp) {
                throw new Exception("connectA2dp(device) == false");
            }
            return;
        }
        else {
            throw new Exception("connectHeadset(device) == false && disconnectA2dp(device) == false");
        }
    }

    /**
     * The disconnect mirror of connectDevice2: same preconditions, and both profile disconnects
     * are issued before their results are checked.
     */
    public static void disconnectDevice3(final String s) throws Exception {
        Log.i("Piano_ExternalRequestReceiver", "disconnectDevice() : " + AddressUtil.formatAddress(s));
        final BluetoothManager bluetoothManager = Application.bluetoothManager;
        if (bluetoothManager == null || !bluetoothManager.isReady()) {
            throw new Exception("manager.isReady() == false");
        }
        final BluetoothDevice device = AddressUtil.getBluetoothDevice(s);
        if (device == null) {
            throw new Exception("device == null");
        }
        final boolean headset = bluetoothManager.disconnectHeadset(device);
        final boolean a2dp = bluetoothManager.disconnectA2dp(device);
        // Only when both calls return true does this return normally; otherwise the exception
        // names the profile that failed, or both.
        if (headset || a2dp) {
            if (!headset) {
                throw new Exception("disconnectHeadset(device) == false");
            }
            if (!a2dp) {
                throw new Exception("disconnectA2dp(device) == false");
            }
            return;
        }
        else {
            throw new Exception("disconnectHeadset(device) == false && disconnectA2dp(device) == false");
        }
    }

    public final void onReceive(Context context, Intent intent) {
        Log.i("Piano_ExternalRequestReceiver", "onReceive()");
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // The address is read before the action is checked and is passed on unvalidated.
        String stringExtra = intent.getStringExtra("device_address");
        // Actions other than the two request actions fall through without logging.
        if (!action.equals("com.samsung.android.wearable.dashboard.action.CONNECT_REQUEST")) {
            if (action.equals("com.samsung.android.wearable.dashboard.action.DISCONNECT_REQUEST")) {
                try {
                    disconnectDevice3(stringExtra);
                } catch (Exception e) {
                    Log.i("Piano_ExternalRequestReceiver", "ACTION_DISCONNECT_REQUEST error = " + e);
                }
            }
        } else {
            try {
                connectDevice2(stringExtra);
            } catch (Exception e2) {
                Log.i("Piano_ExternalRequestReceiver", "ACTION_CONNECT_REQUEST error = " + e2);
            }
        }
    }
}
