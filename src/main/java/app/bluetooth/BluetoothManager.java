/*
 * Tracks the Bluetooth adapter for the core service, with a ready flag guarded by this object's
 * monitor. The constructor registers a kind 0 ServiceEventReceiver for adapter events and, if
 * Bluetooth is already on, asks for the profile proxies and broadcasts ACTION_READY. The headset
 * and A2DP proxies live in static fields of WallpaperColorManager and BluetoothA2dpStatic; state
 * queries and releaseProfiles read or clear them under those holders' locks. Connect and
 * disconnect go through reflection and report false when there is no proxy or device, or when the
 * call fails.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.bluetooth2.BluetoothA2dpStatic;
import app.bluetooth2.WallpaperColorManager;

/**
 * Follows the Bluetooth adapter for the core service: while the adapter is on it is ready, and
 * the headset and A2DP profiles are reached through the proxies BluetoothA2dpStatic and
 * WallpaperColorManager hold. ACTION_READY and ACTION_STOPPED tell the app when that changes.
 */
public final class BluetoothManager {
    /**
     * Both actions are sent with setPackage, so only this app's own receivers get them.
     */
    public static final String ACTION_READY = "com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_READY";
    public static final String ACTION_STOPPED = "com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_STOPPED";
    private static final String TAG = "Piano_BluetoothManager";

    public final Context context;
    public final ServiceEventReceiver receiver;
    /**
     * Null when there is no adapter or after releaseAdapter; prepare fetches it again.
     */
    public BluetoothAdapter adapter;
    /**
     * Set true only by notifyEnabled, and false by stopProfiles, notifyDisabled and
     * releaseAdapter.
     */
    public boolean ready;

    public BluetoothManager(Context context) {
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        // The receiver adds its own actions to the filter before registration; it is registered as
        // exported so broadcasts from other senders, such as the system, can reach it.
        this.receiver = new ServiceEventReceiver(0, this);
        IntentFilter filter = new IntentFilter();
        receiver.addActions(filter);
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        // With Bluetooth already on at construction, the manager becomes ready at once instead of
        // waiting for an adapter event.
        if (isBluetoothOn()) {
            startProfiles();
            notifyEnabled();
        }
    }

    public final boolean isBluetoothOn() {
        // Any exception from the adapter counts as Bluetooth off.
        try {
            return adapter != null && adapter.isEnabled();
        } catch (Throwable e) {
            Log.e(TAG, "isBluetoothOn() : Exception : " + e.getMessage());
            return false;
        }
    }

    public final synchronized boolean isReady() {
        return ready;
    }

    /** Asks for the profile proxies again; they come back through the static holders. */
    public final void startProfiles() {
        Log.i(TAG, "startProfiles()");
        // A requester that is not set yet is skipped, so that proxy is not asked for.
        if (BluetoothA2dpStatic.proxyRequester != null) {
            BluetoothA2dpStatic.proxyRequester.request2();
        }
        if (app.bluetooth2.BluetoothHeadsetStatic.proxyRequester != null) {
            app.bluetooth2.BluetoothHeadsetStatic.proxyRequester.request2();
        }
    }

    /**
     * Makes the manager ready where it is not: takes the adapter again if there was none and,
     * with Bluetooth on, asks for the profile proxies and reports ready.
     */
    public final void prepare() {
        Log.i(TAG, "prepare()");
        // After releaseAdapter the field is null; if there is still no adapter, isBluetoothOn
        // returns false and nothing else happens.
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (isBluetoothOn()) {
            startProfiles();
            notifyEnabled();
        }
    }

    /** The headset profile's proxy, or null while the adapter has not handed it over. */
    public final BluetoothHeadset getBluetoothHeadset() {
        return WallpaperColorManager.headsetProxy;
    }

    public final void stopProfiles() {
        Log.i(TAG, "stopProfiles()");
        // Only the flag changes; the proxies stay held until releaseProfiles.
        synchronized (this) {
            ready = false;
        }
    }

    public final void notifyEnabled() {
        synchronized (this) {
            ready = true;
        }
        // ready is set before the broadcast, so a receiver that calls isReady sees true.
        context.sendBroadcast(new Intent(ACTION_READY).setPackage(context.getPackageName()));
    }

    public final void notifyDisabled() {
        synchronized (this) {
            ready = false;
        }
        context.sendBroadcast(new Intent(ACTION_STOPPED).setPackage(context.getPackageName()));
    }

    /** Hands the held proxies back to the adapter. */
    public final void releaseProfiles() {
        // The local copy keeps this method working on one adapter even if releaseAdapter clears
        // the field meanwhile.
        BluetoothAdapter bluetoothAdapter = this.adapter;
        if (bluetoothAdapter == null) {
            return;
        }
        // Each proxy is closed and nulled under the same lock its state query takes, so a query
        // never sees a proxy halfway through release.
        synchronized (BluetoothA2dpStatic.LOCK) {
            if (BluetoothA2dpStatic.bluetoothA2dp != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, BluetoothA2dpStatic.bluetoothA2dp);
                BluetoothA2dpStatic.bluetoothA2dp = null;
            }
        }
        synchronized (WallpaperColorManager.INSTANCE) {
            if (WallpaperColorManager.headsetProxy != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, WallpaperColorManager.headsetProxy);
                WallpaperColorManager.headsetProxy = null;
            }
        }
    }

    public final synchronized void releaseAdapter() {
        ready = false;
        adapter = null;
    }

    public final int getHeadsetState(BluetoothDevice device) {
        synchronized (WallpaperColorManager.INSTANCE) {
            BluetoothHeadset headset = WallpaperColorManager.headsetProxy;
            // 0 is BluetoothProfile.STATE_DISCONNECTED, returned when there is no proxy or no
            // device.
            return headset == null || device == null ? 0 : headset.getConnectionState(device);
        }
    }

    public final int getA2dpState(BluetoothDevice device) {
        synchronized (BluetoothA2dpStatic.LOCK) {
            BluetoothA2dp a2dp = BluetoothA2dpStatic.bluetoothA2dp;
            return a2dp == null || device == null ? 0 : a2dp.getConnectionState(device);
        }
    }

    /** The headset profile's state; the "first" profile of the core service. */
    public final int getFirstProfileState(BluetoothDevice device) {
        return getHeadsetState(device);
    }

    /** The A2DP profile's state; the "second" profile of the core service. */
    public final int getSecondProfileState(BluetoothDevice device) {
        return getA2dpState(device);
    }

    public final boolean connectFirstProfile(BluetoothDevice device) {
        return connectHeadset(device);
    }

    public final boolean connectSecondProfile(BluetoothDevice device) {
        return connectA2dp(device);
    }

    public final boolean connectHeadset(BluetoothDevice device) {
        return callProfile(WallpaperColorManager.headsetProxy, "connect", device);
    }

    public final boolean connectA2dp(BluetoothDevice device) {
        return callProfile(BluetoothA2dpStatic.bluetoothA2dp, "connect", device);
    }

    /**
     * The address goes through getDevice, so a malformed address becomes a null device and the
     * call returns false.
     */
    public final boolean disconnectHeadset(String address) {
        return callProfile(WallpaperColorManager.headsetProxy, "disconnect", getDevice(address));
    }

    public final boolean disconnectA2dp(String address) {
        return callProfile(BluetoothA2dpStatic.bluetoothA2dp, "disconnect", getDevice(address));
    }

    public final boolean disconnectHeadset(BluetoothDevice device) {
        return callProfile(WallpaperColorManager.headsetProxy, "disconnect", device);
    }

    public final boolean disconnectA2dp(BluetoothDevice device) {
        return callProfile(BluetoothA2dpStatic.bluetoothA2dp, "disconnect", device);
    }

    private BluetoothDevice getDevice(String address) {
        BluetoothAdapter bluetoothAdapter = this.adapter;
        // checkBluetoothAddress accepts only upper-case colon form: "00:11:22:AA:BB:CC" passes,
        // "00:11:22:aa:bb:cc" fails and yields null. Checking first avoids getRemoteDevice's
        // exception on a bad address.
        if (bluetoothAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return bluetoothAdapter.getRemoteDevice(address);
    }

    /** connect and disconnect are hidden profile APIs, so they are called through reflection. */
    private static boolean callProfile(BluetoothProfile proxy, String method, BluetoothDevice device) {
        if (proxy == null || device == null) {
            Log.w(TAG, method + "() : proxy or device is null");
            return false;
        }
        try {
            // getMethod finds public methods on the proxy's runtime class; only a Boolean TRUE
            // result counts as success, so false or null gives false.
            Object result = proxy.getClass().getMethod(method, BluetoothDevice.class).invoke(proxy, device);
            return Boolean.TRUE.equals(result);
        } catch (Throwable e) {
            // A missing method, an access error or an exception thrown inside the call is logged
            // and reported as false.
            Log.e(TAG, method + "() : Exception : " + e);
            return false;
        }
    }
}
