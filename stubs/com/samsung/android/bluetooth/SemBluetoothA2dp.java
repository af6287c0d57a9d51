/*
 * Stand-in for the maker's framework extensions of the A2DP profile (semGetActiveStreamDevice,
 * semIsDualPlayMode). Without them the active stream device is read through the public API: the
 * connected device that is playing, else the first connected one; dual play (two sinks at once)
 * does not exist here.
 */
package com.samsung.android.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;

import java.util.List;

public final class SemBluetoothA2dp {
    private SemBluetoothA2dp() {
    }

    public static BluetoothDevice getActiveStreamDevice(BluetoothA2dp a2dp) {
        List<BluetoothDevice> devices = a2dp.getConnectedDevices();
        for (BluetoothDevice device : devices) {
            if (a2dp.isA2dpPlaying(device)) {
                return device;
            }
        }
        return devices.isEmpty() ? null : devices.get(0);
    }

    public static boolean isDualPlayMode(BluetoothA2dp a2dp) {
        return false;
    }
}
