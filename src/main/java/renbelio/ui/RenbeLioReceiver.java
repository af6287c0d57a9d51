/*
 * Broadcast receiver for the touch-controls screen with two behaviours chosen by kind. Kind 0
 * reacts to the core service's status-updated action by refreshing the activity's status and both
 * option lists from the new battery levels. Any other kind handles package broadcasts and calls
 * handlePackageChanged while the connection state is 2.
 */
package renbelio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.AppLog;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;

import java.util.ArrayList;

public final class RenbeLioReceiver extends BroadcastReceiver {
    public final int kind;
    public final RenbeLioActivity activity;

    public RenbeLioReceiver(RenbeLioActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            default:
                // Skips broadcasts about this app's own package; for a "package:" URI the
                // scheme-specific part is the package name. A broadcast with no data URI is still
                // handled.
                if (Application.coreService.getConnectionState() == 2
                        && (intent.getData() == null
                        || !intent.getData().getSchemeSpecificPart().equals(Application.instance.getPackageName()))) {
                    RenbeLioActivity.handlePackageChanged(context);
                }
                break;
            case 0:
                AppLog.log("Piano_RenbeLioActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                    ArrayList touchOptions = RenbeLioActivity.touchOptions;
                    RenbeLioActivity activity = this.activity;
                    activity.updateStatus();
                    // Each list is refreshed with the previous and the new battery value. The
                    // last* fields are updated only after both calls, or the comparison would see
                    // equal values.
                    RenbeLioActivity.refreshOptionList(activity, activity.lastLeftBattery, activity.earBudsInfo.leftBattery, activity.leftOptions);
                    RenbeLioActivity.refreshOptionList(activity, activity.lastRightBattery, activity.earBudsInfo.rightBattery, activity.rightOptions);
                    activity.lastLeftBattery = activity.earBudsInfo.leftBattery;
                    activity.lastRightBattery = activity.earBudsInfo.rightBattery;
                    // Both adapters get d() after their data has changed.
                    activity.leftAdapter.d();
                    activity.rightAdapter.d();
                }

                return;
        }

    }
}
