/*
 * Reacts to the two switches on the widget settings screen by copying the checked state into the
 * activity's WidgetSettings and updating the preview. action picks the switch. 0 toggles the
 * background and re-renders the Glance preview. Any other value toggles dark mode. When
 * WidgetUtil.isDarkMode() holds, that also locks and dims the white and black color radios and
 * re-renders the preview, and in every case it recomputes the preview shadow.
 */
package ae;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import widget2.WidgetUtil;

import kotlin.jvm.internal.Intrinsics;

import widget.update.WidgetSettings;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the background handling; every other value selects dark mode.
     */
    public final int action;
    public final WidgetSettingBaseActivity activity;


    public SettingsCheckedListener(WidgetSettingBaseActivity widgetSettingBaseActivity, int i) {
        this.action = i;
        this.activity = widgetSettingBaseActivity;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WidgetSettingBaseActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WidgetSettings widgetSettings = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings);
                widgetSettings.background = z;
                activity.setBackgroundEnabled(z);
                activity.refreshGlancePreview();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WidgetSettings widgetSettings1 = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings1);
                widgetSettings1.darkMode = z;
                activity.getApplicationContext();
                // Example: switching dark mode on leaves both radios disabled at alpha 0.4, and
                // switching it off leaves them enabled at alpha 1.0.
                if (WidgetUtil.isDarkMode()) {
                    View view = activity.whiteRadio;
                    Intrinsics.checkNotNull(view);
                    view.setEnabled(!z);
                    View view2 = activity.blackRadio;
                    Intrinsics.checkNotNull(view2);
                    view2.setEnabled(!z);
                    View view3 = activity.whiteRadio;
                    Intrinsics.checkNotNull(view3);
                    WidgetSettings widgetSettings2 = activity.widgetInfo;
                    Intrinsics.checkNotNull(widgetSettings2);
                    view3.setAlpha(widgetSettings2.darkMode ? 0.4f : 1.0f);
                    View view4 = activity.blackRadio;
                    Intrinsics.checkNotNull(view4);
                    WidgetSettings widgetSettings3 = activity.widgetInfo;
                    Intrinsics.checkNotNull(widgetSettings3);
                    view4.setAlpha(widgetSettings3.darkMode ? 0.4f : 1.0f);
                    // The re-render path depends on the platform: refreshGlancePreview when
                    // WidgetUtil.isAboveAndroid14() holds, otherwise prepareContent.
                    if (WidgetUtil.isAboveAndroid14()) {
                        activity.refreshGlancePreview();
                    } else {
                        activity.prepareContent();
                    }
                }
                // Runs whether or not the dark-mode branch above ran; the shadow across the
                // preview container follows WidgetUtil.isDefaultState of the updated settings.
                FrameLayout previewContainer = activity.previewContainer;
                activity.getApplicationContext();
                WidgetSettings widgetSettings4 = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings4);
                WidgetUtil.setShadowRecursive(previewContainer, WidgetUtil.isDefaultState(widgetSettings4));
                return;
        }
    }
}
