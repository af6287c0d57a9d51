/*
 * Lets the user choose the firmware auto-update mode from three radio rows, tagged 0, 1 and 2 and
 * labelled never, Wi-Fi only and mobile. Each row's click listener gets its index and this
 * activity. setAutoUpdateOption checks the matching row through setRadioButton. It then writes the
 * mode to the TORRITIX_PREFERENCE file and to two app preferences, and sets a status string.
 * onCreate builds the rows, checks the reported option, writes 1 as a default, and then re-applies
 * the previously stored value.
 */
package com.samsung.accessory.obsato.module.softwareupdate;

import debug.DebugLog;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.mainmenu.ActivityShortcutListener;


import app.resources2.ViewIds;
import app.resources2.Layout2;
import app.resources2.StringIds;

import log.FotaLog;

import device.DeviceSettings;

import app.setup.base.ConnectionActivity;

import hashing.HashUtils;

import common.CommonUtil;

import app.util2.AppUtils;

import logging.AppLog;

public class AutoUpdateBudsUniteActivity extends ConnectionActivity {
    /** Read by the listeners only so that this class is initialised first (a class-init marker). */
    public static int $r8$clinit;

    /**
     * Holds the option rows. Each row's tag is its Integer index, which setRadioButton uses to
     * find it.
     */
    public LinearLayout autoUpdateOptionContainer;

    @Override
    public final boolean onSupportNavigateUp() {
        // The screen closes before super's result is returned.
        finish();
        return super.onSupportNavigateUp();
    }

    public final LinearLayout addAutoUpdateOption(LinearLayout container, String title, int index) {
        // Inflated without a parent. container.addView attaches the row afterwards.
        LinearLayout optionContent = (LinearLayout) LayoutInflater.from(this).inflate(Layout2.item_radio_single_line_list, null);

        TextView radioButton = optionContent.findViewById(ViewIds.text_radio_option);
        radioButton.setText(title);

        // Only the first row hides its divider.
        if (index == 0) {
            View divider = optionContent.findViewById(ViewIds.divider);
            divider.setVisibility(View.GONE);
        }

        optionContent.setOnClickListener(new ActivityShortcutListener(index, 1, this));
        // The tag is an autoboxed Integer. setRadioButton compares it with Integer.equals, so a
        // tag of any other type would never match.
        optionContent.setTag(index);
        container.addView(optionContent);
        return optionContent;
    }

    /**
     * Maps value to stored int, status code and logged state: 0 gives 0, "a", state 1; 1 gives 1,
     * "b", state 2; 2 gives 2, "c", state 3. Any other value only updates the radio rows and
     * writes nothing.
     */
    public final void setAutoUpdateOption(int value) {
        setRadioButton(value);
        AppLog.log("Piano_AutoUpdateActivity", "setAutoUpdateOption : " + value);
        Integer optionWifiOnly = 1;
        Integer optionNever = 0;
        if (value == 0) {
            FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(1)));
            SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The put in the same editor overrides this removal, so the key ends holding 0.
                // apply() writes to disk asynchronously.
                edit.remove("TORRITIX_AUTO_UPDATE");
                edit.putInt("TORRITIX_AUTO_UPDATE", 0);
                edit.apply();
            }
            AppUtils.putInt("preference_fota_process.auto_update_state", optionNever);
            CommonUtil.setStatusString2("SET52", "a");
            AppUtils.putInt("preference_background_fota_previous_set_value", optionNever);
        } else if (value == 1) {
            FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(2)));
            SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.remove("TORRITIX_AUTO_UPDATE");
                edit.putInt("TORRITIX_AUTO_UPDATE", 1);
                edit.apply();
            }
            AppUtils.putInt("preference_fota_process.auto_update_state", optionWifiOnly);
            CommonUtil.setStatusString2("SET52", "b");
            AppUtils.putInt("preference_background_fota_previous_set_value", optionWifiOnly);
        } else if (value == 2) {
            FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(3)));
            SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.remove("TORRITIX_AUTO_UPDATE");
                edit.putInt("TORRITIX_AUTO_UPDATE", 2);
                edit.apply();
            }
            AppUtils.putInt("preference_fota_process.auto_update_state", 2);
            CommonUtil.setStatusString2("SET52", "c");
            AppUtils.putInt("preference_background_fota_previous_set_value", 2);
        }
    }

    public final void setRadioButton(int value) {
        DebugLog.logValue("setRadioButton : ", value, "Piano_AutoUpdateActivity");

        LinearLayout layout = autoUpdateOptionContainer;
        // First pass: unchecks every row and marks each description as not selected.
        for (int childPosition = 0; childPosition < layout.getChildCount(); childPosition++) {
            View view = layout.getChildAt(childPosition);
            RadioButton radioButton = view.findViewById(ViewIds.radio_option);
            radioButton.setChecked(false);
            updateOptionDescription(layout.getChildAt(childPosition), false);
        }
        LinearLayout layout2 = autoUpdateOptionContainer;
        // Boxed so that equals matches the Integer tags. For example, value 1 matches the second
        // row.
        Integer tag = Integer.valueOf(value);
        View childIndex;
        int position = 0;
        // Find the option whose tag matches the value
        while (true) {
            if (position >= layout2.getChildCount()) {
                childIndex = null;
                break;
            }
            childIndex = layout2.getChildAt(position);
            if (tag.equals(childIndex.getTag())) {
                break;
            }
            position++;
        }
        // With no match, such as value -1 or 3, every row stays unchecked and only a log line is
        // written.
        if (childIndex == null) {
            DebugLog.logValue("can't find index : ", value, "Piano_AutoUpdateActivity");
            return;
        }
        RadioButton radioButton2 = childIndex.findViewById(ViewIds.radio_option);
        radioButton2.setChecked(true);
        updateOptionDescription(childIndex, true);
    }

    public final void updateOptionDescription(View view, boolean isSelected) {
        TextView optionText = view.findViewById(ViewIds.text_radio_option);
        String selectedText = getString(isSelected ? StringIds.selected : StringIds.not_selected);
        String buttonText = getString(StringIds.radio_button);
        // Produces a content description of the form selected-state, option title, "radio button",
        // so accessibility services announce the row's state.
        view.setContentDescription(selectedText + " " + ((Object) optionText.getText()) + " " + buttonText);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_AutoUpdateActivity", "onCreate()");

        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_auto_update);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        autoUpdateOptionContainer = findViewById(ViewIds.layout_auto_update_option);
        LinearLayout container = findViewById(ViewIds.layout_auto_update_option_container);

        // Clears the container so that exactly the three rows below are present.
        autoUpdateOptionContainer.removeAllViews();
        addAutoUpdateOption(autoUpdateOptionContainer, getString(StringIds.auto_update_never), 0);
        addAutoUpdateOption(autoUpdateOptionContainer, getString(StringIds.auto_update_wifi_only), 1);
        addAutoUpdateOption(autoUpdateOptionContainer, getString(StringIds.auto_update_mobile), 2);
        // Checks the row for the reported option before the stores below are overwritten.
        setRadioButton(status.AppLog.getAutoUpdateOption());
        FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(2)));
        // Writes 1 unconditionally to both stores. The re-apply step just after overwrites these
        // values with the stored choice.
        SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove("TORRITIX_AUTO_UPDATE");
            edit.putInt("TORRITIX_AUTO_UPDATE", 1);
            edit.apply();
        }

        AppUtils.putInt("preference_fota_process.auto_update_state", 1);
        // Re-apply the option stored before
        Integer valueOf = Integer.valueOf(AppUtils.getInt(-1, "preference_background_fota_previous_set_value"));
        if (valueOf.intValue() <= 0) {
            setAutoUpdateOption(0);
        } else if (valueOf.intValue() == 1) {
            setAutoUpdateOption(1);
        } else {
            setAutoUpdateOption(2);
        }
        // Clears the tip-card flag for the current device address each time the screen is created.
        AppUtils.putPreference("preference_tipcards.auto_update_fota_card_show_again", Boolean.FALSE, DeviceSettings.getDeviceAddress(), false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Page id "267" is sent on every resume.
        CommonUtil.sendPage2("267");
    }

}
