/*
 * Removes stored devices that no longer appear among the bonded devices passed in. Each device bar
 * state that passes DeviceFilter.isFiltered is checked against the set by address. If no match is
 * found, a DeviceRegistryTask(address, 0) is posted to the settings manager's handler, unless the
 * address is on its ignore list.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import debug.DebugLog;

import database.DeviceFilter;
import database.DeviceRegistryTask;

import app.provider.DeviceBarState;

import app.selloff.DeviceUtils;


import piano.AddressUtil;

public final class UhmDatabase {
    /**
     * The set must hold BluetoothDevice objects, since each element is cast. An empty set treats
     * every filtered entry as unpaired.
     */
    public final void cleanUpUnpairedDevices(Set set) {
        Log.i("Piano_UhmDatabase", "cleanUpUnpairedDevices() : bondedDevices.size()=" + set.size());
        boolean deleted = false;
        for (DeviceBarState deviceBarState : (ArrayList<DeviceBarState>) Application.settingsManager.getDeviceBarStates()) {
            if (DeviceFilter.isFiltered(deviceBarState.filterKey)) {
                String address = deviceBarState.address;
                Iterator iterator = set.iterator();
                // The loop ends either on the first address match, which keeps the entry, or when
                // the iterator runs out, which takes the delete path.
                while (true) {
                    if (!iterator.hasNext()) {
                        DeviceFilter settingsManager = Application.settingsManager;
                        Log.i("Piano_UhmDatabase", "postDeleteDevice() : " + AddressUtil.formatAddress(address));
                        // Ignored addresses post no task but still set deleted to true, so the
                        // final log reports them as deletions.
                        if (settingsManager.ignoreList.contains(address)) {
                            Log.i("Piano_UhmDatabase", "postDeleteDevice() : ignored");
                        } else {
                            DeviceRegistryTask task = new DeviceRegistryTask(address, 0);
                            settingsManager.handler.post(task);
                        }
                        deleted = true;
                        break;
                    } else if (DeviceUtils.isSameAddress(((BluetoothDevice) iterator.next()).getAddress(), address)) {
                        break;
                    }
                }
            }
        }
        DebugLog.logValue("cleanUpUnpairedDevices()_end : ", deleted, "Piano_UhmDatabase");
    }
}
