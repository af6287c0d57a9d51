/*
 * Handles the dashboard's popup menu. The remove-device item hands off to the plugin package's
 * manage-device screen, and any other item opens the wearable settings screen. Every click is
 * reported as handled.
 */
package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.resources2.ViewIds;
import app.selloff.DeviceUtils;

import com.samsung.accessory.obsato.module.dashboard.DeviceDashboardBottomSheetActivity;
import com.samsung.accessory.obsato.module.home.GalaxyWearableSettingActivity;

import common.CommonUtil;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DeviceDashboardBottomSheetActivity activity;

    public MenuItemClickListener(DeviceDashboardBottomSheetActivity deviceDashboardBottomSheetActivity) {
        this.activity = deviceDashboardBottomSheetActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DeviceDashboardBottomSheetActivity deviceDashboardBottomSheetActivity = this.activity;
        // Two analytics events are sent before the hand-off, even if the launch then fails.
        if (menuItem.getItemId() == ViewIds.item_remove_device) {
            Log.i("Piano_DeviceDashboardBottomSheetActivity", "onOptionsItemSelected() FIRST");
            CommonUtil.sendEvent2("1111", "250", null, null);
            CommonUtil.sendEvent2("DRAW0004", "250", null, null);
            Log.i("Piano_UhmFwUtil", "startManageDevices() : true");
            // setPackage limits the intent to the plugin package. The extras mark it as coming
            // from a plugin, connected, and opening device management, and NEW_TASK lets it start
            // in a new task.
            Intent intent = new Intent();
            intent.setPackage(DeviceUtils.getPluginPackageName());
            intent.putExtra("connstatus", true);
            intent.putExtra("isFromPlugin", true);
            intent.putExtra("isManageDevice", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Only a successful start finishes every activity of this task's affinity and
                // clears the device data for this package. ActivityNotFoundException just logs and
                // leaves the screen open.
                deviceDashboardBottomSheetActivity.startActivity(intent);
                deviceDashboardBottomSheetActivity.finishAffinity();
                DeviceUtils.clearDeviceData(deviceDashboardBottomSheetActivity.getPackageName());
            } catch (ActivityNotFoundException e) {
                Log.e("Piano_UhmFwUtil", "can not find activity, intent[" + intent + "]");
            }
        } else {
            Log.i("Piano_DeviceDashboardBottomSheetActivity", "onOptionsItemSelected() GalaxyWearableSettingActivity");
            deviceDashboardBottomSheetActivity.startActivity(new Intent(deviceDashboardBottomSheetActivity, GalaxyWearableSettingActivity.class));
        }
        return true;
    }
}
