/*
 * Receives the platform's profile-proxy callbacks and publishes each proxy into a static slot that
 * other code reads. profileType picks the slot: BluetoothA2dpStatic for 0, WallpaperColorManager
 * for 1, ConnectionStateStore for anything else. On connect the proxy is stored under that slot's
 * lock and, when the slot was null before, an internal ready broadcast is sent. On disconnect the
 * slot is cleared under the same lock. A callback for a profile other than the one the slot
 * expects is logged and changes nothing.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothLeAudio;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import device.ConnectionStateStore;
import debug.DebugLog;
import app.support.SupportUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    // 0 = A2DP, 1 = headset, anything else = LE audio.
    public final int profileType;

    public ProfileServiceListener(int profileType) {
        this.profileType = profileType;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int profile, BluetoothProfile bluetoothProfile) {
        switch (this.profileType) {
            case 0:
                // Throws if the platform passes a null proxy, before anything is logged or stored.
                Intrinsics.checkNotNullParameter(bluetoothProfile, "proxy");
                Log.i("Piano_BluetoothHeadsetStatic", "onServiceConnected() : profile=" + profile + ", proxy=" + bluetoothProfile);
                // 2 is BluetoothProfile.A2DP; callbacks for other profiles are ignored in this
                // branch.
                if (profile != 2) {
                    return;
                }
                Object widgetLayoutHelper = BluetoothA2dpStatic.LOCK;
                BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) bluetoothProfile;
                // The swap and the null check happen in one synchronized block on the shared lock.
                // Readers therefore see either the old proxy or the new one, and the broadcast
                // goes out once for each change from null to set. A second connect without a
                // disconnect in between sends nothing.
                synchronized (widgetLayoutHelper) {
                    BluetoothA2dp previousA2dp = BluetoothA2dpStatic.bluetoothA2dp;
                    BluetoothA2dpStatic.bluetoothA2dp = bluetoothA2dp;
                    if (previousA2dp == null) {
                        Context context = BluetoothA2dpStatic.context;
                        // Unlike the other two branches, a missing context here throws instead of
                        // quietly skipping the broadcast.
                        Intrinsics.checkNotNull(context);
                        SupportUtils.sendBroadcastInternal2(context, new Intent("com.samsung.accessory.pianomgr.ACTION_BLUETOOTH_A2DP_STATIC_READY"));
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bluetoothProfile, "proxy");
                Log.i("Piano_BluetoothHeadsetStatic", "onServiceConnected() : profile=" + profile + ", proxy=" + bluetoothProfile);
                // 1 is BluetoothProfile.HEADSET.
                if (profile != 1) {
                    return;
                }
                WallpaperColorManager wallpaperColorManager = WallpaperColorManager.INSTANCE;
                BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) bluetoothProfile;
                // Locks on WallpaperColorManager.INSTANCE, the same monitor the disconnect path
                // uses for headsetProxy.
                synchronized (wallpaperColorManager) {
                    BluetoothHeadset previousHeadset = WallpaperColorManager.headsetProxy;
                    WallpaperColorManager.headsetProxy = bluetoothHeadset;
                    if (previousHeadset == null) {
                        Context context = WallpaperColorManager.appContext;
                        // With no context stored yet, the proxy is still saved but no broadcast is
                        // sent. A later connect won't send it either, because the slot is no
                        // longer null.
                        if (context != null) {
                            SupportUtils.sendBroadcastInternal2(context, new Intent("com.samsung.accessory.pianomgr.ACTION_BLUETOOTH_HEADSET_STATIC_READY"));
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(bluetoothProfile, "proxy");
                Log.i("Piano_BluetoothLeAudioStatic", "onServiceConnected() : profile=" + profile + ", proxy=" + bluetoothProfile);
                // 22 is BluetoothProfile.LE_AUDIO, and the proxy is taken only on API level 33 or
                // later. Below that the callback is ignored and the slot stays null.
                if (profile != 22 || Build.VERSION.SDK_INT < 33) {
                    return;
                }
                ConnectionStateStore connectionStateStore = ConnectionStateStore.lock;
                BluetoothLeAudio bluetoothLeAudio = (BluetoothLeAudio) bluetoothProfile;
                synchronized (connectionStateStore) {
                    BluetoothLeAudio previousLeAudio = ConnectionStateStore.leAudioProfile;
                    ConnectionStateStore.leAudioProfile = bluetoothLeAudio;
                    if (previousLeAudio == null && bluetoothLeAudio != null) {
                        Context context = ConnectionStateStore.appContext;
                        if (context != null) {
                            SupportUtils.sendBroadcastInternal2(context, new Intent("com.samsung.accessory.pianomgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY"));
                        }
                    }
                }
                return;
        }
    }

    /**
     * Clears only this listener's slot, and only for its expected profile. The next connect then
     * finds null and sends the ready broadcast again.
     */
    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int profile) {
        switch (this.profileType) {
            case 0:
                DebugLog.logValue("onServiceDisconnected() : profile=", profile, "Piano_BluetoothHeadsetStatic");
                if (profile != 2) {
                    return;
                }
                synchronized (BluetoothA2dpStatic.LOCK) {
                    BluetoothA2dpStatic.bluetoothA2dp = null;
                }
                return;
            case 1:
                DebugLog.logValue("onServiceDisconnected() : profile=", profile, "Piano_BluetoothHeadsetStatic");
                if (profile != 1) {
                    return;
                }
                synchronized (WallpaperColorManager.INSTANCE) {
                    WallpaperColorManager.headsetProxy = null;
                }
                return;
            default:
                DebugLog.logValue("onServiceDisconnected() : profile=", profile, "Piano_BluetoothLeAudioStatic");
                // Unlike connect, this path does not check the API level before clearing the LE
                // audio slot.
                if (profile != 22) {
                    return;
                }
                synchronized (ConnectionStateStore.lock) {
                    ConnectionStateStore.leAudioProfile = null;
                }
                return;
        }
    }
}
