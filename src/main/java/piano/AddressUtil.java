package piano;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import app.resources2.StringIds;

/**
 * Bluetooth address helpers: addresses masked for log lines ("<< AA:__:__:__:__:FF >>"), the
 * device of an address and its names, profile state names, and the Bluetooth settings and
 * enable screens.
 */
public final class AddressUtil {

    static final String TAG = "Piano_AddressUtil";

    private AddressUtil() {
    }

    // ---------------------------------------------------------------- masked for logs

    /** An address with its middle parts hidden; other text as it is, null as "null". */
    public static String formatAddress(Object value) {
        if (value == null) {
            return "null";
        }
        String text = value.toString();
        String[] parts = text.split(":");
        if (parts.length != 6) {
            return text;
        }
        return "<< " + parts[0] + ":__:__:__:__:" + parts[5] + " >>";
    }

    /** A device as its masked address, or "null". */
    public static String describeDevice(BluetoothDevice device) {
        return device == null ? "null" : formatAddress(device.getAddress());
    }

    /** The upper-case form of an address, as the system reports them; null stays null. */
    public static String getAddress(String address) {
        return address == null ? null : address.toUpperCase(java.util.Locale.ROOT);
    }

    // ---------------------------------------------------------------- profile states

    public static String stateToString(int state) {
        switch (state) {
            case BluetoothProfile.STATE_DISCONNECTED:
                return "DISCONNECTED";
            case BluetoothProfile.STATE_CONNECTING:
                return "CONNECTING";
            case BluetoothProfile.STATE_CONNECTED:
                return "CONNECTED";
            case BluetoothProfile.STATE_DISCONNECTING:
                return "DISCONNECTING";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }

    // ---------------------------------------------------------------- devices

    @SuppressWarnings("deprecation")
    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** The device of a valid address, or null (no adapter, bad address). */
    public static BluetoothDevice getBluetoothDevice(String address) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address.toUpperCase(java.util.Locale.ROOT))) {
            return null;
        }
        return adapter.getRemoteDevice(address.toUpperCase(java.util.Locale.ROOT));
    }

    /** The device's own name, or null when unknown or not allowed. */
    public static String getRemoteName(String address) {
        BluetoothDevice device = getBluetoothDevice(address);
        try {
            return device != null ? device.getName() : null;
        } catch (SecurityException e) {
            Log.w(TAG, "getRemoteName() : " + e);
            return null;
        }
    }

    /** The name the user gave the device, else its own name (BluetoothDeviceAlias.getDisplayName). */
    public static String getAliasName(String address) {
        BluetoothDevice device = getBluetoothDevice(address);
        return device == null ? null : new app.bluetooth2.BluetoothDeviceAlias(device).getDisplayName();
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    // ---------------------------------------------------------------- screens

    public static void startBluetoothSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } catch (RuntimeException e) {
            Log.e(TAG, "startBluetoothSettings() : " + e);
        }
    }

    /** Asks the user to turn Bluetooth on. */
    public static void requestBluetooth(Activity activity) {
        try {
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } catch (RuntimeException e) {
            Log.e(TAG, "requestBluetooth() : " + e);
        }
    }

    /** Tells the user the earbuds could not be connected. */
    public static void showConnectError(Activity activity) {
        Toast.makeText(activity, StringIds.couldn_t_connect_to_your_earbuds, Toast.LENGTH_SHORT).show();
    }
}
