package leaudio;

import android.content.Context;

import app.bluetooth2.ProfileProxyRequester;
import app.bluetooth2.ProfileServiceListener;

/**
 * Process-wide holder of the LE audio profile request (API 33 and later): Application.onCreate
 * sets the context and asks for the proxy once. ProfileServiceListener keeps the proxy itself in
 * ConnectionStateStore.leAudioProfile and broadcasts ACTION when it first arrives.
 */
public final class BluetoothLeAudioStatic {
    public static final String ACTION = "com.samsung.accessory.pianomgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY";
    public static final ProfileServiceListener serviceListener = new ProfileServiceListener(2);
    public static Context context;
    public static ProfileProxyRequester proxyRequester;

    private BluetoothLeAudioStatic() {
    }
}
