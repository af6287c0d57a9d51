package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import bluetooth.metadata.BluetoothDeviceMetadata;

/**
 * The earbuds' name as the phone shows it: the alias the user gave them, else the name they
 * report. rename sets the alias through BluetoothDeviceMetadata and tells whether it took; getState
 * is the bond state. Without the Bluetooth permission the name reads as "" and renaming fails.
 */
public final class DeviceName {
    private final BluetoothDevice device;

    private DeviceName(BluetoothDevice device) {
        this.device = device;
    }

    public static DeviceName from(String address) {
        return new DeviceName(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
    }

    public boolean rename(String name) {
        return new BluetoothDeviceMetadata(device, 0).setRemoteName(name);
    }

    public int getState() {
        try {
            return device.getBondState();
        } catch (SecurityException e) {
            return BluetoothDevice.BOND_NONE;
        }
    }

    @Override
    public String toString() {
        try {
            String alias = Build.VERSION.SDK_INT >= 30 ? device.getAlias() : null;
            String name = alias != null ? alias : device.getName();
            return name != null ? name : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
