package registry;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import bluetooth.metadata.BluetoothDeviceMetadata;
import piano.AddressUtil;

/**
 * The earbuds' name as the phone's Bluetooth registry keeps it: the name shown (the user's alias,
 * else the earbuds' own name), whether it can be changed here, and how long it may be.
 */
public final class DeviceRegistry {
    public final String address;

    private DeviceRegistry(String address) {
        this.address = address;
    }

    /** The registry entry of the device at this address. */
    public static DeviceRegistry find(String address) {
        return new DeviceRegistry(address);
    }

    /** The longest name the device may be given, in bytes: BluetoothDeviceMetadata's limit for an alias. */
    public int getInfo() {
        return new BluetoothDeviceMetadata(AddressUtil.getBluetoothDevice(this.address), 0).getMetadataMaxBytes();
    }

    /** The name can be changed once the device is paired and the platform can rename it (API 31). */
    public boolean isEditable() {
        BluetoothDevice device = AddressUtil.getBluetoothDevice(this.address);
        try {
            return device != null && Build.VERSION.SDK_INT >= 31
                    && device.getBondState() == BluetoothDevice.BOND_BONDED;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The name shown for the device, or "null" when the registry has none. */
    @Override
    public String toString() {
        return String.valueOf(AddressUtil.getAliasName(this.address));
    }
}
