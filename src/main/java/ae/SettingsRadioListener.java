/*
 * Applies the background-color radio choice to the activity's WidgetSettings and re-renders the
 * preview. Choosing the phone-setting radio turns on matching the phone theme. Choosing any other
 * radio turns dark mode and theme matching off, then sets the color code for white or black. After
 * either branch the preview is rebuilt, by refreshGlancePreview above SDK 34 and by prepareContent
 * at 34 or below.
 */
package ae;

import android.os.Build;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import app.resources2.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import widget.update.WidgetSettings;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final WidgetSettingBaseActivity activity;


    public SettingsRadioListener(WidgetSettingBaseActivity widgetSettingBaseActivity) {
        this.activity = widgetSettingBaseActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = 1;
        WidgetSettingBaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // i is the id of the radio that just became checked in the group.
        if (i == ViewIds.radio_widget_setting_background_color_phone_setting_ui7) {
            WidgetSettings widgetSettings = activity.widgetInfo;
            Intrinsics.checkNotNull(widgetSettings);
            widgetSettings.matchPhoneTheme = true;
            CompoundButton compoundButton = activity.phoneSettingRadio;
            Intrinsics.checkNotNull(compoundButton);
            // phoneSettingRadio is set by hand in both branches so it matches matchPhoneTheme.
            compoundButton.setChecked(true);
        } else {
            WidgetSettings widgetSettings2 = activity.widgetInfo;
            Intrinsics.checkNotNull(widgetSettings2);
            widgetSettings2.darkMode = false;
            WidgetSettings widgetSettings3 = activity.widgetInfo;
            Intrinsics.checkNotNull(widgetSettings3);
            widgetSettings3.matchPhoneTheme = false;
            CompoundButton compoundButton2 = activity.phoneSettingRadio;
            Intrinsics.checkNotNull(compoundButton2);
            compoundButton2.setChecked(false);
            // Color codes: white stores 10 and black stores 20. An id matching neither leaves
            // color unchanged but still clears the dark-mode and theme flags.
            if (i == ViewIds.radio_widget_setting_background_color_white) {
                WidgetSettings widgetSettings4 = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings4);
                widgetSettings4.color = 10;
            } else if (i == ViewIds.radio_widget_setting_background_color_black) {
                WidgetSettings widgetSettings5 = activity.widgetInfo;
                Intrinsics.checkNotNull(widgetSettings5);
                widgetSettings5.color = 20;
            }
        }
        if (Build.VERSION.SDK_INT <= 34) {
            i2 = 0;
        }
        if (i2 != 0) {
            activity.refreshGlancePreview();
        } else {
            activity.prepareContent();
        }
    }
}
