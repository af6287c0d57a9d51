package app.bluetooth2;

import android.content.Context;

/**
 * Process-wide holder of the headset profile request: Application.onCreate sets the context and
 * asks for the proxy once. ProfileServiceListener (type 1) keeps the proxy itself in
 * WallpaperColorManager.headsetProxy.
 */
public final class BluetoothHeadsetStatic {
    public static final ProfileServiceListener serviceListener = new ProfileServiceListener(1);
    public static Context context;
    public static ProfileProxyRequester proxyRequester;

    private BluetoothHeadsetStatic() {
    }
}
