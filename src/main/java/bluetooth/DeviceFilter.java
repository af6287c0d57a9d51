/*
 * Keeps a set of Bluetooth device addresses, stored upper-case so that lookups ignore letter case.
 * The filter also registers a ServiceEventReceiver for as long as it lives. The mode picks the
 * receiver's type (4 for mode 1, 1 otherwise) and how destroy3 tears the filter down. The static
 * add and remove helpers lock on the filter object, the same lock as the synchronized lookup.
 * Registration happens in the constructor, so each filter must later be released with destroy3 to
 * unregister the receiver.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import app.bluetooth.ServiceEventReceiver;

import logging.AppLog;

import piano.AddressUtil;

import common.CommonUtil;

import java.util.HashSet;

/**
 * filter the device by address
 */
public final class DeviceFilter {

    public final int mode;
    public final ServiceEventReceiver servicEventReceiver;
    /**
     * Holds upper-cased address strings only; entries come and go through addTarget2 and
     * removeTarget2.
     */
    public final HashSet targets;
    public final Context context;

    public DeviceFilter(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.targets = new HashSet();
                // The receiver is given this filter, so it can call back into it once registered.
                this.servicEventReceiver = new ServiceEventReceiver(4, this);
                this.context = context;
                CommonUtil.registerReceiverSafely(context, servicEventReceiver, 2);
                break;
            default:
                this.targets = new HashSet();
                this.servicEventReceiver = new ServiceEventReceiver(1, this);
                this.context = context;
                CommonUtil.registerReceiverSafely(context, servicEventReceiver, 2);
                break;
        }
    }

    public static void addTarget2(DeviceFilter deviceFilter, BluetoothDevice bluetoothDevice) {
        synchronized (deviceFilter) {
            try {
                AppLog.log("Piano_ExceptionToIgnoreDeleteDevice", "addTarget() : " + AddressUtil.describeDevice(bluetoothDevice));
                // Upper-casing makes "aa:bb:cc:dd:ee:ff" and "AA:BB:CC:DD:EE:FF" the same entry. A
                // null device or address throws, and the error is only logged, leaving the set
                // unchanged.
                deviceFilter.targets.add(bluetoothDevice.getAddress().toUpperCase());
            } catch (Throwable th) {
                Log.e("Piano_ExceptionToIgnoreDeleteDevice", "addTarget() : Exception : " + th.getMessage());
            }
        }
    }

    public final void destroy3() {
        int mode = this.mode;
        ServiceEventReceiver externalEventReceiver = this.servicEventReceiver;
        Context context = this.context;
        switch (mode) {
            case 0:
                AppLog.log("Piano_MaxBufferReceiver", "destroy()");
                // Only mode 0 clears the address set. Every other mode, including mode 1, only
                // unregisters the receiver.
                this.targets.clear();
                CommonUtil.unregisterReceiverSafely(context, externalEventReceiver);
                return;
            default:
                CommonUtil.unregisterReceiverSafely(context, externalEventReceiver);
                return;
        }
    }

    /**
     * For example, after addTarget2 with address "aa:bb:cc:dd:ee:ff", a call with
     * "AA:BB:CC:DD:EE:FF" returns true. A null argument throws inside the try, so the method
     * returns false.
     */
    public final synchronized boolean isTargetDevice2(String str) {
        boolean z = false;
        try {
            z = this.targets.contains(str.toUpperCase());
        } catch (Throwable th) {
            Log.e("Piano_ExceptionToIgnoreDeleteDevice", "isTargetDevice() : Exception : " + th.getMessage());
            return z;
        }
        return z;
    }

    public static void removeTarget2(DeviceFilter deviceFilter, BluetoothDevice bluetoothDevice) {
        synchronized (deviceFilter) {
            try {
                AppLog.log("Piano_ExceptionToIgnoreDeleteDevice", "removeTarget() : " + AddressUtil.describeDevice(bluetoothDevice));
                // Removing an address that is not in the set changes nothing. The address is
                // upper-cased to match how it was stored.
                deviceFilter.targets.remove(bluetoothDevice.getAddress().toUpperCase());
            } catch (Throwable th) {
                Log.e("Piano_ExceptionToIgnoreDeleteDevice", "removeTarget() : Exception : " + th.getMessage());
            }
        }
    }
}
