/*
 * Routes clicks on the widget settings screen to the activity, with the action fixed at
 * construction. Actions 0 to 4 store a shape code in WidgetSettings, refresh the shape selection
 * and then re-render the preview. Actions 5 and 6 forward the click to the background or dark-mode
 * switch, 7 closes the screen, and any other value saves the settings.
 */
package ae;

import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import widget.update.WidgetSettings;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Button selector: 0 to 4 for shapes, 5 for the background row, 6 for the dark-mode row, 7 to
     * close, anything else to save.
     */
    public final int action;
    public final WidgetSettingBaseActivity activity;


    public SettingsClickListener(WidgetSettingBaseActivity widgetSettingBaseActivity,int i) {
        this.action = i;
        this.activity = widgetSettingBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Shared flag for the preview path in the shape cases. It starts at 1 and drops to 0 when
        // SDK_INT is 34 or lower, so SDK 35 uses refreshGlancePreview and SDK 34 uses
        // prepareContent.
        int i = 1;
        WidgetSettingBaseActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WidgetSettings widgetSettings = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings);
                // Action number and shape code differ: actions 0, 1, 2, 3 and 4 store shapes 0, 2,
                // 1, 4 and 3.
                widgetSettings.shape = 0;
                activity.updateShapeSelection();
                if (Build.VERSION.SDK_INT <= 34) {
                    i = 0;
                }
                if (i != 0) {
                    activity.refreshGlancePreview();
                    return;
                } else {
                    activity.prepareContent();
                    return;
                }
            // Each shape case repeats the same sequence; only the stored code changes.
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WidgetSettings widgetSettings2 = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings2);
                widgetSettings2.shape = 2;
                activity.updateShapeSelection();
                if (Build.VERSION.SDK_INT <= 34) {
                    i = 0;
                }
                if (i != 0) {
                    activity.refreshGlancePreview();
                    return;
                } else {
                    activity.prepareContent();
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WidgetSettings widgetSettings3 = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings3);
                widgetSettings3.shape = 1;
                activity.updateShapeSelection();
                if (Build.VERSION.SDK_INT <= 34) {
                    i = 0;
                }
                if (i != 0) {
                    activity.refreshGlancePreview();
                    return;
                } else {
                    activity.prepareContent();
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WidgetSettings widgetSettings4 = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings4);
                widgetSettings4.shape = 4;
                activity.updateShapeSelection();
                if (Build.VERSION.SDK_INT <= 34) {
                    i = 0;
                }
                if (i != 0) {
                    activity.refreshGlancePreview();
                    return;
                } else {
                    activity.prepareContent();
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WidgetSettings widgetSettings5 = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings5);
                widgetSettings5.shape = 3;
                activity.updateShapeSelection();
                if (Build.VERSION.SDK_INT <= 34) {
                    i = 0;
                }
                if (i != 0) {
                    activity.refreshGlancePreview();
                    return;
                } else {
                    activity.prepareContent();
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // backgroundSwitch is read without a prior null check; if it is still null,
                // Kotlin's uninitialized lateinit error is thrown instead of a click.
                View view2 = activity.backgroundSwitch;
                if (view2 != null) {
                    // Delegates to the switch's own click handling instead of changing the
                    // settings here.
                    view2.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundSwitch");
                    throw null;
                }
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View view3 = activity.darkModeSwitch;
                // Unlike case 5, a null dark-mode switch fails through a plain null check.
                Intrinsics.checkNotNull(view3);
                view3.performClick();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the screen without calling saveWidgetSettings.
                activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The default covers every action above 7 and any negative value.
                activity.saveWidgetSettings();
                return;
        }
    }
}
