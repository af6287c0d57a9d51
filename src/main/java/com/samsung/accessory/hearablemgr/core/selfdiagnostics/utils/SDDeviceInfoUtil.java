/*
 * Reads the Bluetooth address of the buds currently connected through the core service, logging
 * the value when one is found and an error when none is.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logError;
import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logMessageWithTag;

import android.bluetooth.BluetoothDevice;

import com.samsung.accessory.obsato.Application;

public class SDDeviceInfoUtil {

    public static String getBudsBtAddress() {
        // The empty string is returned as is when no device is connected, so callers must check
        // for it before building keys from the result.
        String budsBTAddress = "";
        BluetoothDevice bluetoothDevice = Application.coreService.getConnectedDevice();

        if(bluetoothDevice != null) {
            budsBTAddress = bluetoothDevice.getAddress();
            logMessageWithTag("SDDeviceInfoUtil", "getBudsBtAddress", "budsBTAddress : " + budsBTAddress);
        } else {
            logError("SDDeviceInfoUtil", "getBudsBtAddress", "bluetoothDevice is null, returning empty budsBTAddress");
        }

        return budsBTAddress;
    }
}
