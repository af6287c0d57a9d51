package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import bluetooth.metadata.BluetoothDeviceMetadata;

/**
 * The paired Bluetooth device behind an address, for the home screen's rename and unpair dialogs:
 * its shown name (the alias the user gave it), the name it came with, and renaming it. An address
 * with no Bluetooth adapter behind it reads as no device.
 */
public final class DeviceLookup {
    public final BluetoothDevice device;

    private DeviceLookup(BluetoothDevice device) {
        this.device = device;
    }

    public static DeviceLookup forAddress(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return new DeviceLookup(null);
        }
        return new DeviceLookup(adapter.getRemoteDevice(address));
    }

    /** The device's own Bluetooth name, or null without a device. */
    public String getOriginalName() {
        return device == null ? null : device.getName();
    }

    /** Gives the device a new alias (BluetoothDeviceMetadata; type 1 without a device); true when Bluetooth took it. */
    public boolean rename(String name) {
        return new BluetoothDeviceMetadata(device, device == null ? 1 : 0).setRemoteName(name);
    }

    /** The alias shown for the device; "null" when there is none. */
    @Override
    public String toString() {
        return String.valueOf(device == null ? null : device.getAlias());
    }
}
