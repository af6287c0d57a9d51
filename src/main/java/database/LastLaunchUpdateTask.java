/*
 * Runs one device-list maintenance step chosen by action. Action 0 moves the last_launch flag in
 * the device provider to the phone's current device address. If that device has rows, it copies
 * the first flagged entry from the old provider unless copying is disabled. It then notifies
 * DeviceFilter and always ends with a dashboard-update broadcast. Actions 1 and 2 delegate to
 * DeviceFilter.refresh and DeviceFilter.synchronize, and every other value delegates to cleanUp.
 */
package database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;

import app.provider.DeviceBarState;
import app.provider.ProviderUris;
import app.elsanor.PianoHelper;
import app.selloff.DeviceUtils;
import piano.AddressUtil;

public final class LastLaunchUpdateTask implements Runnable {
    public final int action;
    /**
     * Read only by action 0, to supply the context for the final broadcast.
     */
    public final DeviceFilter database;

    public LastLaunchUpdateTask(DeviceFilter database, int action) {
        this.action = action;
        this.database = database;
    }

    @Override
    public final void run() {
        int action = this.action;

        // Mapping: 0 is the last-launch update, 1 is refresh, 2 is synchronize, and any other
        // value, such as 3 or -1, is cleanUp.
        switch (action) {
            case 0:
                String currentBtAddress = DeviceUtils.getDeviceAddress();
                int nmb = 0;
                try {
                    ContentResolver resolver = Application.instance.getContentResolver();

                    ContentValues values1 = new ContentValues();
                    values1.put("last_launch", Integer.valueOf(0));
                    // Clearing every flagged row before setting the new one means that, when both
                    // updates succeed, only rows matching the current address hold last_launch =
                    // 1.
                    nmb = resolver.update(ProviderUris.DEVICE_URI, values1, "last_launch = 1", null);
                    Log.i("Piano_UhmDatabase", "updateLastLaunchFlag() LAST_LAUNCH = 0 : count=" + nmb);

                    ContentValues values2 = new ContentValues();
                    values2.put("last_launch", Integer.valueOf(1));
                    // nmb now counts only the current device's rows. For an address with no row it
                    // is 0, so the copy is skipped, but notification and broadcast still happen.
                    nmb = resolver.update(ProviderUris.DEVICE_URI, values2, "bt_id = ?",
                            new String[]{currentBtAddress});

                    if (nmb > 0) {
                        ArrayList<DeviceBarState> deviceRegistryDataArrayList =
                                DeviceFilter.getOldProviderData(currentBtAddress);
                        Log.i("Piano_UhmDatabase", "updateLastLaunchFlag copyDataFromOldProvider size: "
                                + deviceRegistryDataArrayList.size());
                        if (deviceRegistryDataArrayList.size() > 0) {
                            // Only the first entry flagged as last launched is copied.
                            for (DeviceBarState deviceRegistryData : deviceRegistryDataArrayList) {
                                // A null lastLaunch would throw NullPointerException here. The
                                // Throwable catch takes it, so notifyDataChanged is skipped while
                                // the broadcast is still sent.
                                if (deviceRegistryData.lastLaunch.intValue() == 1) {
                                    Log.i("Piano_UhmDatabase",
                                            "updateLastLaunchFlag copyDataFromOldProvider deviceRegistryData.connected: "
                                                    + deviceRegistryData.connected);
                                    // When copying is disabled, the loop still stops at the first
                                    // flagged entry without copying anything.
                                    if (!DeviceUtils.isCopyDisabled()) {
                                        PianoHelper.copyFromOldProvider(Application.instance, deviceRegistryData);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    Log.i("Piano_UhmDatabase", "updateLastLaunchFlag(" + AddressUtil.formatAddress(currentBtAddress)
                            + ") LAST_LAUNCH = 1 : count=" + nmb);
                    DeviceFilter.notifyDataChanged("updateLastLaunchDevice(" + AddressUtil.formatAddress(currentBtAddress)
                            + ")");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    Log.e("Piano_UhmDatabase", "updateLastLaunchFlag(" + AddressUtil.formatAddress(currentBtAddress)
                            + ") : failed !!!");
                } catch (Throwable th) {
                    Log.i("Piano_UhmDatabase", "updateLastLaunchFlag() : Exception : " + th);
                }

                // Sent after the try, so the dashboard gets this success action even when the
                // update failed or threw.
                Intent intent = new Intent("com.samsung.android.wearable.dashboard.action.ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS");
                DeviceUtils.sendBroadcast(database.context, intent);
                break;

            case 1:
                DeviceFilter.refresh();
                break;

            case 2:
                DeviceFilter.synchronize();
                break;

            default:
                DeviceFilter.cleanUp();
                break;
        }
    }
}
