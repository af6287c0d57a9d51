package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;

import common.AppContext;

/**
 * What the setup leaves for the earbuds it finished with: their address and whether the terms and
 * the privacy notice were agreed; and whether the earbuds' link can be opened at once.
 */
public final class DeviceSettings {
    static final String PREFS = "device_settings";
    static final String KEY_ADDRESS = "device_address";
    static final String KEY_TERMS = "terms_agreed";
    static final String KEY_PRIVACY = "privacy_agreed";

    private DeviceSettings() {
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The link can be opened at once when Bluetooth is on and a media or headset profile is
     * already connected; otherwise the profiles are connected first.
     */
    @SuppressWarnings("MissingPermission")
    public static boolean shouldConnectDirectly() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        try {
            return adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED
                    || adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static void setTermsState(boolean agreed) {
        prefs().edit().putBoolean(KEY_TERMS, agreed).apply();
    }

    public static void setPrivacyState(boolean agreed) {
        prefs().edit().putBoolean(KEY_PRIVACY, agreed).apply();
    }

    public static void setDeviceAddress(String address) {
        prefs().edit().putString(KEY_ADDRESS, address).apply();
    }

    /** The address of the earbuds the setup finished with, or null. */
    public static String getDeviceAddress() {
        return prefs().getString(KEY_ADDRESS, null);
    }
}
