package app.bluetooth2;

import android.bluetooth.BluetoothA2dp;
import android.content.Context;

/**
 * Process-wide holder of the A2DP profile proxy. Application.onCreate sets the context and asks
 * for the proxy once; ProfileServiceListener (type 0) stores it in bluetoothA2dp under LOCK and
 * clears it again when the service goes away.
 */
public final class BluetoothA2dpStatic {
    public static final Object LOCK = new Object();
    public static final ProfileServiceListener serviceListener = new ProfileServiceListener(0);
    public static Context context;
    public static ProfileProxyRequester proxyRequester;
    public static BluetoothA2dp bluetoothA2dp;

    private BluetoothA2dpStatic() {
    }
}
