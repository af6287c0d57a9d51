/*
 * Handles dialog button presses for the widget settings activity. Action 0 finishes the activity,
 * and any other value saves the widget settings; the action given at construction decides the
 * outcome.
 */
package ae;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 closes without saving; any other value, negatives included, saves.
     */
    public final int action;
    public final WidgetSettingBaseActivity activity;


    public SettingsDialogListener(WidgetSettingBaseActivity widgetSettingBaseActivity,int i) {
        this.action = i;
        this.activity = widgetSettingBaseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        WidgetSettingBaseActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveWidgetSettings();
                return;
        }
    }
}
