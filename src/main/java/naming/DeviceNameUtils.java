package naming;

import android.bluetooth.BluetoothDevice;

import piano.AddressUtil;

/**
 * The earbuds' names as the widgets show them.
 */
public final class DeviceNameUtils {
    private DeviceNameUtils() {
    }

    /** The name the user gave the earbuds, else their own name; null with no earbuds. */
    public static String getAliasName(BluetoothDevice device) {
        return device == null ? null : AddressUtil.getAliasName(device.getAddress());
    }
}
