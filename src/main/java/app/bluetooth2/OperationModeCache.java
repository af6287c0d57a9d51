/*
 * Works out an operation mode of 0, 1 or 2 for each Bluetooth address, caches it and announces
 * changes. getOperationMode fills in any profile state the caller did not supply by querying the
 * headset and A2DP proxies and the LE Audio state, then combines them. isGameMode reads the shared
 * static map through INSTANCE, computes and stores the mode on a miss, and reports whether it is
 * 2. putOperationModeToCache2 always overwrites the entry but sends an operation-mode-changed
 * broadcast only when the value is new or different.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.elsanor.PianoHelper;
import logging.AppLog;
import app.support.SupportUtils;
import device.LeAudioConnectionState;
import piano.AddressUtil;

import java.util.HashMap;

public final class OperationModeCache {

    public static Context appContext;
    public static HashMap operationModeCache = new HashMap();
    public static final OperationModeCache INSTANCE;
    public static final AppEventReceiver modeHolder;

    /**
     * Reads the static map, so every instance sees the same entries; null means nothing has been
     * stored yet for that address.
     */
    public final synchronized Integer getCachedOperationMode(String address) {

        HashMap cache = this.operationModeCache;

        return (Integer) cache.get(address);
    }

    /**
     * Each of the four optional arguments left null is looked up here, so a caller that already
     * knows a state can skip that query.
     */
    public static int getOperationMode(String address, Integer mode, Integer headsetConnectionState, Integer a2dpConnectionState, Integer leAudioState) {

        BluetoothDevice device = AddressUtil.getBluetoothDevice(address);
        int result = 0;
        // Without a supplied mode, a device found among the connected LE Audio devices defaults to
        // 2; anything else, including an address that resolves to no device, defaults to 0.
        int opMode = mode != null
                ? mode
                : (device != null && PianoHelper.getConnectedLeAudioDevices().contains(device)
                ? 2
                : 0);
        if (headsetConnectionState == null) {
            int connectionState;
            synchronized (WallpaperColorManager.INSTANCE) {
                // request2 asks for the proxy only on its first successful call; any Throwable
                // here, such as a null headset proxy, is logged and the state is taken as 0.
                try {
                    ProfileProxyRequester requester = BluetoothHeadsetStatic.proxyRequester;
                    requester.request2();
                    BluetoothHeadset headset = WallpaperColorManager.headsetProxy;
                    connectionState = headset.getConnectionState(device);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.e("Piano_BluetoothHeadsetStatic", "getConnectionState() : Exception : " + e.getMessage());
                    connectionState = 0;
                }
            }
            headsetConnectionState = connectionState;
        }
        if (a2dpConnectionState == null) {
            int connectionState;
            synchronized (BluetoothA2dpStatic.LOCK) {
                try {
                    ProfileProxyRequester requester = BluetoothA2dpStatic.proxyRequester;
                    // Unlike the headset path, a null A2DP requester is skipped, and a null proxy
                    // is turned into an exception so it reaches the same fallback of 0.
                    if (requester != null) {
                        requester.request2();
                    }
                    BluetoothA2dp a2dp = BluetoothA2dpStatic.bluetoothA2dp;
                    if (a2dp == null) {
                        throw new Exception("sBluetoothA2dp is null.");
                    }
                    connectionState = a2dp.getConnectionState(device);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.e("Piano_BluetoothHeadsetStatic", "getConnectionState() : Exception : " + e.getMessage());
                    connectionState = 0;
                }
            }
            a2dpConnectionState = connectionState;
        }
        int state_leAudio = leAudioState != null ? leAudioState : LeAudioConnectionState.getIntegratedState(device);
        // 2 means "connected" for every profile state checked here
        if (state_leAudio == 2) {
            if (headsetConnectionState != 2 && a2dpConnectionState != 2) {
                result = 2;
            } else {
                result = 1;
            }
        } else if (headsetConnectionState != 2 && a2dpConnectionState != 2) {
            result = opMode;
        }
        return result;
    }

    /**
     * On a cache miss every state is queried and the result stored, which can also send the change
     * broadcast; only mode 2 yields true.
     */
    public static final boolean isGameMode(String address) {
        boolean opMode;
        OperationModeCache operationModeCache = INSTANCE;
        Integer mode = operationModeCache.getCachedOperationMode(address);
        if (mode == null) {
            mode = getOperationMode(address, null, null, null, null);
            operationModeCache.putOperationModeToCache2(mode, address);
        }
        if (mode == 2) {
            opMode = true;
        } else {
            opMode = false;
        }
        return opMode;
    }

    /**
     * The lookup reenters the same monitor to read the previous value before the entry is
     * overwritten unconditionally.
     */
    public final synchronized void putOperationModeToCache2(int mode, String address) {

        Integer currentMode = getCachedOperationMode(address);
        HashMap cache = this.operationModeCache;
        cache.put(address, mode);
        // Unboxing makes this a value comparison: cached 0 followed by 2 logs 0 -> 2 and
        // broadcasts the address and mode, while storing 2 over 2 sends nothing.
        if (currentMode == null || currentMode != mode) {
            AppLog.info("Piano_BluetoothOperationMode", "putOperationModeToCache() : " + AddressUtil.formatAddress(address) + " : " + currentMode + " -> " + mode);
            Intent intent = new Intent("com.samsung.accessory.pianomgr.ACTION_BT_OPERATION_MODE_CHANGED");
            intent.putExtra("address", address);
            intent.putExtra("mode", mode);
            SupportUtils.sendBroadcastInternal2(appContext, intent);
            AppLog.info("Piano_BluetoothOperationMode", "sendChangedBroadcast() : ACTION_BT_OPERATION_MODE_CHANGED");
        }
    }

    static {
        INSTANCE = new OperationModeCache();
        modeHolder = new AppEventReceiver(0);
    }
}
