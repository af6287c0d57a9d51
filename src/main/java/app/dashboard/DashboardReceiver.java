/*
 * Listens for broadcasts for the dashboard bottom sheet, with mode choosing one of two action
 * sets. addActions registers the set and onReceive handles the same set. Mode 0 covers
 * core-service connection and status broadcasts plus the cradle battery update; any other mode
 * covers the database update, Bluetooth alias change and plugin battery level. Most matched
 * actions end in activity.updateDeviceList2(). The cradle battery action instead schedules a
 * DispatchRunnable ten seconds later. The two switches must stay in step: an action added to the
 * filter but not handled in onReceive falls to default and is ignored.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.samsung.accessory.obsato.module.dashboard.DeviceDashboardBottomSheetActivity;

import app.piano.dispatch.DispatchRunnable;

import intents.IntentFilterUtil;

import piano.AddressUtil;
import piano.FilterReceiver;

public final class DashboardReceiver extends FilterReceiver {
    public final int mode;
    public final DeviceDashboardBottomSheetActivity activity;

    /**
     * Only 0 picks the connection set; any other flag, such as 1 or -1, picks the database, alias
     * and plugin-battery set.
     */
    public DashboardReceiver(DeviceDashboardBottomSheetActivity activity, int flag) {
        mode = flag;
        this.activity = activity;
    }

    @Override
    public final void addActions(IntentFilter intentFilter){
        // Registers the actions that onReceive, switching on the same mode, expects to see.
        switch(mode){
            case 0:
                IntentFilterUtil.addActions(intentFilter, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTING", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTING", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
                IntentFilterUtil.addActions(intentFilter,"com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA","com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED","com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED","com.samsung.android.wearable.dashboard.action.CONNECTION_STATE_CHANGED");
                intentFilter.addAction("com.samsung.accessory.obsato.dashboard.action.ACTION_PLUGIN_CRADLE_BATTERY_UPDATE");
            break;
            default:
                intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
                intentFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
                intentFilter.addAction("com.samsung.accessory.obsato.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED");
                break;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent){
        // The mode never changes after construction, so each receiver instance only ever takes one
        // branch.
        switch(mode){
            case 0:
                Log.i("Piano_DeviceDashboardBottomSheetActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                // The broadcast must carry an action, because a switch on a null String throws
                // NullPointerException.
                switch (action) {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTING":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTING":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    case "com.samsung.android.wearable.dashboard.action.CONNECTION_STATE_CHANGED":
                        int index = DeviceDashboardBottomSheetActivity.STATE_NONE;
                        activity.updateDeviceList2();
                        break;
                    case "com.samsung.accessory.obsato.dashboard.action.ACTION_PLUGIN_CRADLE_BATTERY_UPDATE":
                        String address  = intent.getStringExtra("deviceAddress");
                        // Without a "deviceAddress" extra the cradle update is dropped and no list
                        // refresh follows.
                        if (address != null) {
                            // handle the cradle battery update after a 10 second delay
                            new Handler().postDelayed(new DispatchRunnable(this, 5, address), 10000L);
                        }
                        break;

                    default: break;
                }
                break;
            default:
                Log.i("Piano_DeviceDashboardBottomSheetActivity", "onReceive() : " + intent.getAction());
                String action1 = intent.getAction();
                switch (action1) {
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        int index = DeviceDashboardBottomSheetActivity.STATE_NONE;
                        activity.updateDeviceList2();
                        break;
                    // Plugin battery changes refresh the whole device list, as the database and
                    // alias cases do.
                    case "com.samsung.accessory.obsato.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED":
                        // The address is read from the "device_address" extra, not the
                        // "deviceAddress" extra used by the cradle case, and it only goes to the
                        // log.
                        Log.i(
                                "Piano_DeviceDashboardBottomSheetActivity",
                                "onReceive() : ACTION_PLUGIN_BATTERY_LEVEL_UPDATED : address="
                                        + AddressUtil.formatAddress(intent.getStringExtra("device_address")));
                        index = DeviceDashboardBottomSheetActivity.STATE_NONE;

                        activity.updateDeviceList2();
                        break;

                    default: break;
                }
                break;
        }
    }
}
