/*
 * Runs one device-registry change against the device content provider, chosen by action: deleting
 * the rows for a Bluetooth address, or copying the system alias name into their device_name
 * column. The constructor only stores the address and action, and all provider work happens when
 * run executes. After a change call returns, DeviceFilter.notifyDataChanged is told what changed.
 * Every failure is caught and logged inside run, so no exception leaves it.
 */
package database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.util.Log;

import app.provider.ProviderUris;

import com.samsung.accessory.obsato.Application;

import piano.AddressUtil;

import debug.DebugLog;

public final class DeviceRegistryTask implements Runnable {
    /**
     * Used as the bt_id selection argument in both branches, and passed through
     * AddressUtil.formatAddress only for log text.
     */
    public final String btAddress;
    /**
     * Only 0 means delete; any other value means the name update.
     */
    public final int action;

    public DeviceRegistryTask(String address, int action) {
        this.action = action;
        this.btAddress = address;
    }

    @Override
    public final void run() {
        int action = this.action;
        String address = this.btAddress;

        // Any action other than 0, for example 1 or -1, falls through to the name update.
        switch (action) {
            case 0:
                Log.i("Piano_UhmDatabase", "deleteDeviceRegistryData() : " + AddressUtil.formatAddress(address));
                try {
                    // Removes every row whose bt_id matches. The count may be 0, and
                    // notifyDataChanged is still called in that case.
                    int nmb = Application.instance.getContentResolver()
                            .delete(ProviderUris.DEVICE_URI, "bt_id = ?", new String[] { address });
                    Log.i("Piano_UhmDatabase", "deleteDeviceRegistryData() : count=" + nmb);
                    DeviceFilter.notifyDataChanged("deleteDeviceRegistryData(" + AddressUtil.formatAddress(address) + ")");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    Log.e("Piano_UhmDatabase", "deleteDeviceRegistryData(" + AddressUtil.formatAddress(address) + ") : failed !!!");
                } catch (Throwable th) {
                    DebugLog.logError("deleteDeviceRegistryData() : Exception : ", th, "Piano_UhmDatabase");
                }
                break;
            default:
                String deviceName = null;
                try {
                    // A null alias skips the update entirely, so no provider call is made and
                    // nothing is notified.
                    deviceName = AddressUtil.getAliasName(address);

                    Log.i("Piano_UhmDatabase", "updateDeviceNameFromBtSystem() : " + AddressUtil.formatAddress(address)
                            + ", deviceName= " + deviceName);
                    if (deviceName != null) {
                        ContentValues values = new ContentValues();
                        values.put("device_name", deviceName);
                        ContentResolver resolver = Application.instance.getContentResolver();
                        // Stays -1 in the log only when update throws IllegalArgumentException,
                        // which tells a failed call apart from a call that matched no rows.
                        int nmb = -1;
                        try {
                            // Only device_name is written, and only on rows with this bt_id.
                            nmb = resolver.update(ProviderUris.DEVICE_URI, values, "bt_id = ?",
                                    new String[] { address });
                            DeviceFilter.notifyDataChanged("updateDeviceNameFromBtSystem(" + AddressUtil.formatAddress(address) + ", " + deviceName
                                    + ")");
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        Log.i("Piano_UhmDatabase", "updateDeviceNameFromBtSystem() : count= " + nmb);
                    }
                } catch (Throwable th) {
                    DebugLog.logError("updateDeviceNameFromBtSystem() : Exception : ", th, "Piano_UhmDatabase");
                }
                break;
        }
    }
}
