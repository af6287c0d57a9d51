/*
 * Routes clicks from three views on the notification settings screen; the type given at
 * construction picks the view. Type 0 reacts to the search action by hiding the
 * ignore-notification layout and sending a search event. Type 1 lets a tap anywhere on the ignore
 * panel flip the ignore switch. Any other type flips the all switch through setAllSwitchChecked.
 */
package app.notification;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import common.CommonUtil;

import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
    public final int type;
    public final NewNotificationActivity activity;

    public NotificationClickListener(NewNotificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NewNotificationActivity activity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.i("Piano_NotificationActivity", "OnSearchClickListener()");
                View view2 = activity.ignoreNotificationLayout;
                Intrinsics.checkNotNull(view2);
                // 8 is View.GONE, so the ignore panel takes no space while searching.
                view2.setVisibility(8);
                CommonUtil.sendEvent2(SA.Event.INSTANCE.getSEARCH_APP(), "660", null, null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.i("Piano_NotificationActivity", "mIgnoreEnablePanel.onClick");
                CompoundButton compoundButton = activity.ignoreEnableSwitch;
                Intrinsics.checkNotNull(compoundButton);
                boolean isChecked = compoundButton.isChecked();
                SwitchCompat switchCompat = activity.ignoreEnableSwitch;
                Intrinsics.checkNotNull(switchCompat);
                // Changing the checked state fires the switch's OnCheckedChangeListener, so a tap
                // on the panel takes the same path as a tap on the switch itself.
                switchCompat.setChecked(!isChecked);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CommonUtil.sendEvent2("event6670", "660", null, null);
                CompoundButton compoundButton2 = activity.allSwitch;
                Intrinsics.checkNotNull(compoundButton2);
                // The target is the inverse of the state read just before the call.
                activity.setAllSwitchChecked(!compoundButton2.isChecked());
        }
    }
}
