package device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothLeAudio;
import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Holds the LE audio profile proxy; lock's monitor guards leAudioProfile. Before the proxy
 * arrives, and below API 33, every device reads as disconnected (0).
 */
public final class ConnectionStateStore {
    public static final ConnectionStateStore lock = new ConnectionStateStore();
    /** The mark the lazy value holders (app.kt) keep until their value is computed. */
    public static final Object UNINITIALIZED = new Object();
    public static BluetoothLeAudio leAudioProfile;
    public static Context appContext;

    private ConnectionStateStore() {
    }

    public static int getConnectionState(BluetoothDevice device) {
        if (device == null || Build.VERSION.SDK_INT < 33) {
            return 0;
        }
        synchronized (lock) {
            try {
                return leAudioProfile == null ? 0 : leAudioProfile.getConnectionState(device);
            } catch (Throwable e) {
                Log.e("Piano_BluetoothLeAudioStatic", "getConnectionState() : Exception : " + e.getMessage());
                return 0;
            }
        }
    }
}
