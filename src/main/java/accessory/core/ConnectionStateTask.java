package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import logging.AppLog;
import app.core.DispatchHolder;
import common.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import piano.AddressUtil;

import java.util.HashMap;

/**
 * Forwards a device's SPP connection state to the core service and updates the neck-posture
 * listeners and session tracker.
 */
public final class ConnectionStateTask implements Runnable {
    public final BluetoothDevice device;
    public final SppConnectionManager service;
    public final int state;

    public ConnectionStateTask(SppConnectionManager sppConnectionManager, BluetoothDevice bluetoothDevice, int i) {
        this.service = sppConnectionManager;
        this.device = bluetoothDevice;
        this.state = i;
    }

    @Override
    public final void run() {
        // getClass() makes a missing message handler fail with NullPointerException.
        SppMessageHandler b = this.service.messageHandler;
        b.getClass();
        BluetoothDevice bluetoothDevice = this.device;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "device");
        int i = this.state;
        LogUtil.logValue("onConnectionStateChanged() : ", AddressUtil.stateToString(i), "Piano_CoreService");
        CoreService2 access$getService = b.service;
        // This is posted before the initialization checks below, so the handler is notified even
        // if one of them throws.
        access$getService.getHandler().post(new app.device.ConnectionStateTask(i, bluetoothDevice, access$getService));
        // The spatial sensor implementation is only checked here. If it was never set, the task
        // throws.
        if (access$getService.getSpatialSensorManager().mSpatialSensorManagerImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpatialSensorManagerImpl");
            throw null;
        }
        NeckPostureManagerImpl neckManager = access$getService.getNeckPostureManager().manager;
        if (neckManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNeckPostureManagerImpl");
            throw null;
        }
        AppLog.log("Piano_NeckManagerImpl",
                "onSppConnectionManagerStateChanged() : " + AddressUtil.formatAddress(bluetoothDevice.getAddress()) + ", " + i);
        DispatchHolder tracker = neckManager.neckLibrary;
        HashMap listeners = neckManager.neckDevices;
        CoreService2 neckService = neckManager.coreService;
        // Only disconnected (0) and connected (2) are handled
        if (i != 0 && i != 2) {
            return;
        }
        try {
            // Any listener already held for the device is removed first. A repeated connected
            // state then replaces it, and a disconnect leaves none registered.
            NeckMessageForwarder previous = (NeckMessageForwarder) listeners.get(NeckPostureManagerImpl.getDeviceAddress(bluetoothDevice));
            if (previous != null) {
                listeners.remove(NeckPostureManagerImpl.getDeviceAddress(bluetoothDevice));
                neckService.removeListener(previous);
            }
            if (i == 2) {
                String key = NeckPostureManagerImpl.getDeviceAddress(bluetoothDevice);
                NeckMessageForwarder listener = new NeckMessageForwarder(neckManager, key);
                listeners.put(key, listener);
                neckService.addListener(listener);
                // The tracker is notified only after the new listener is registered.
                tracker.onSppConnected(NeckPostureManagerImpl.getDeviceAddress(bluetoothDevice));
            } else {
                tracker.onSppDisconnected(NeckPostureManagerImpl.getDeviceAddress(bluetoothDevice));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("Piano_NeckManagerImpl", "onSppConnectionManagerStateChanged() : Exception : " + e);
        }
    }
}
