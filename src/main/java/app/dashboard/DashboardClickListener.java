/*
 * Handles a click on a dashboard control of the bottom-sheet activity and picks its action from
 * the kind fixed at construction. Kind 0 opens device selection. Any other kind pops up an options
 * menu anchored to the clicked view, and a MenuItemClickListener bound to the same activity
 * handles that menu's item clicks.
 */
package app.dashboard;

import android.view.View;
import android.widget.PopupMenu;

import app.resources2.Menu2;
import app.selloff.DeviceUtils;

import com.samsung.accessory.obsato.module.dashboard.DeviceDashboardBottomSheetActivity;

public final class DashboardClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceDashboardBottomSheetActivity activity;

    public DashboardClickListener(DeviceDashboardBottomSheetActivity deviceDashboardBottomSheetActivity, int kind) {
        this.kind = kind;
        this.activity = deviceDashboardBottomSheetActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DeviceDashboardBottomSheetActivity deviceDashboardBottomSheetActivity = this.activity;
        switch (kind) {
            case 0:
                DeviceUtils.startDeviceSelection(deviceDashboardBottomSheetActivity, true);
                return;
            default:
                // The popup is built on the activity's hostContext, not on the activity itself.
                PopupMenu popupMenu = new PopupMenu(deviceDashboardBottomSheetActivity.hostContext, view);
                popupMenu.getMenuInflater().inflate(Menu2.menu_dashboard_item, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(deviceDashboardBottomSheetActivity));
                popupMenu.show();
                return;
        }
    }
}
