/*
 * A neutral dialog choice labelled Wi-Fi settings that opens the system Wi-Fi settings screen when
 * executed.
 */
package app.fota.dialog;

import android.content.Intent;
import android.provider.Settings;

import button.ChoiceItem;

import common.CommonUtil;


import torritix.resources.StringRes;

public final class WifiSettingsAction extends ChoiceItem {
    public WifiSettingsAction() {
        // -3 is the neutral dialog button
        super(CommonUtil.getLocalizedString(StringRes.STR_BTN_WIFI_SETTINGS), -3);
    }

    @Override
    public final void execute() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        com.samsung.accessory.obsato.Application.instance.startActivity(intent);
    }
}
