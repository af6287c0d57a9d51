package app.dashboard;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.accessory.obsato.module.dashboard.DeviceDashboardBottomSheetActivity;

/**
 * Follows the dashboard's bottom sheet: a sheet swiped away (hidden) closes the dashboard, as a
 * touch outside it does.
 */
public final class ActivityHolder extends BottomSheetBehavior.BottomSheetCallback {
    public final DeviceDashboardBottomSheetActivity activity;

    public ActivityHolder(DeviceDashboardBottomSheetActivity deviceDashboardBottomSheetActivity) {
        this.activity = deviceDashboardBottomSheetActivity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.activity.finish();
        }
    }

    /** The sheet draws its own movement; the dashboard only acts once it has settled. */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
