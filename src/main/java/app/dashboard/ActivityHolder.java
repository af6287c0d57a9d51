package app.dashboard;

import com.samsung.accessory.obsato.module.dashboard.DeviceDashboardBottomSheetActivity;

/**
 * Holds only the activity reference for callers that need it later.
 */
public final class ActivityHolder {
    public final DeviceDashboardBottomSheetActivity activity;

    public ActivityHolder(DeviceDashboardBottomSheetActivity deviceDashboardBottomSheetActivity) {
        this.activity = deviceDashboardBottomSheetActivity;
    }
}
