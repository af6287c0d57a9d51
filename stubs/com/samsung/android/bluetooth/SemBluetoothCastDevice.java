/*
 * Stand-in for a device of the maker's audio-cast Bluetooth profile; see SemBluetoothAudioCast.
 */
package com.samsung.android.bluetooth;

public final class SemBluetoothCastDevice {
    private final int remoteDeviceRole;

    public SemBluetoothCastDevice(int remoteDeviceRole) {
        this.remoteDeviceRole = remoteDeviceRole;
    }

    public int getRemoteDeviceRole() {
        return remoteDeviceRole;
    }
}
