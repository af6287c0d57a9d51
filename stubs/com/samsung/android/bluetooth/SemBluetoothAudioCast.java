/*
 * Stand-in for the platform's audio-cast (audio sharing) Bluetooth profile of the maker's
 * framework. No such profile exists here: sharing is unsupported, no proxy is ever handed out and
 * a proxy reports no cast devices.
 */
package com.samsung.android.bluetooth;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class SemBluetoothAudioCast {
    /** Receives the profile proxy once it is bound. */
    public interface ServiceListener {
        void onServiceConnected(SemBluetoothAudioCast proxy);

        void onServiceDisconnected();
    }

    private SemBluetoothAudioCast() {
    }

    public static boolean isAudioSharingSupported() {
        return false;
    }

    /** Returns whether binding started; it never does here, so listener is never called. */
    public static boolean getProxy(Context context, ServiceListener listener) {
        return false;
    }

    public List<SemBluetoothCastDevice> getConnectedDevices() {
        return Collections.emptyList();
    }

    public boolean isAudioSharingEnabled() {
        return false;
    }

    public void closeProxy() {
    }
}
