/*
 * Handles two clicks on the earbuds software update screen. Type 0 sends event 7000 and asks
 * FotaDeviceState to request a software update. Every other type builds the auto-update dialog. It
 * inflates a layout with three radio buttons and their labels, checks the radio that matches the
 * current auto-update state, and attaches check and click listeners. It then shows a
 * non-cancelable dialog, which the activity keeps as progressDialog.
 */
package app.mainmenu;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;

import app.landelor.DialogButtonListener;
import common.CommonUtil;
import fota.FotaDeviceState;
import app.legal.KeyDispatcher;
import logging.AppLog;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import com.samsung.accessory.obsato.module.mainmenu.AutoUpdateRadioListener;
import strings.ArrayUtils;

public final class SoftwareUpdateClickListener implements View.OnClickListener {

    public final int type;
    public final EarbudsSoftwareUpdateActivity activity;

    public SoftwareUpdateClickListener(EarbudsSoftwareUpdateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AppLog.info("Piano_EarbudsSoftwareUpdateActivity", "layout_download_install.onClick");
                CommonUtil.sendEvent2("7000", "700", null, null);
                FotaDeviceState.requestSoftwareUpdate(Application.instance);
                AppLog.info("Piano_EarbudsSoftwareUpdateActivity", "send broadcast : SOFTWARE_UPDATE");
                return;
            default: {
                AppLog.info("Piano_EarbudsSoftwareUpdateActivity", "layout_auto_update.onClick");
                View dialogView = (ScrollView) View.inflate(activity, Layout2.check_box_auto_update, null);
                // The radios are stored on the activity, replacing any radios from a dialog built
                // by an earlier click.
                activity.autoUpdateNeverRadio = (RadioButton) dialogView.findViewById(ViewIds.radio_button_never);
                activity.autoUpdateWlanRadio = (RadioButton) dialogView.findViewById(ViewIds.radio_button_using_wifi);
                activity.autoUpdateMobileRadio = (RadioButton) dialogView.findViewById(ViewIds.radio_button_using_wifi_mobile);
                TextView wifiText = (TextView) dialogView.findViewById(ViewIds.text_using_wifi);
                TextView wifiMobileText = (TextView) dialogView.findViewById(ViewIds.text_using_wifi_mobile);
                // Chinese models use the WLAN wording
                if (DeviceUtils.isChinaSalesCode(DeviceUtils.getSalesCode())) {
                    wifiText.setText(StringIds.auto_update_wlan_only_chn);
                    wifiMobileText.setText(StringIds.auto_update_mobile_chn);
                } else {
                    wifiText.setText(StringIds.auto_update_wifi_only);
                    wifiMobileText.setText(StringIds.auto_update_mobile);
                }
                // The ordinal selects one radio: 0 checks never, 1 checks Wi-Fi only, 2 checks
                // Wi-Fi and mobile. Any other ordinal leaves all three unchecked.
                int state = FotaDeviceState.getAutoUpdateState().ordinal();
                boolean never = state == 0;
                boolean usingWifi = state == 1;
                boolean usingWifiMobile = state == 2;
                // setChecked runs before each listener is attached, so loading the initial state
                // fires no listener and does not rewrite the stored preferences.
                activity.autoUpdateNeverRadio.setChecked(never);
                // The never and Wi-Fi radios share AutoUpdateCheckListener, told apart by type.
                // The mobile radio has its own listener.
                activity.autoUpdateNeverRadio.setOnCheckedChangeListener(new AutoUpdateCheckListener(activity, 0));
                activity.autoUpdateWlanRadio.setChecked(usingWifi);
                activity.autoUpdateWlanRadio.setOnCheckedChangeListener(new AutoUpdateCheckListener(activity, 1));
                activity.autoUpdateMobileRadio.setChecked(usingWifiMobile);
                activity.autoUpdateMobileRadio.setOnCheckedChangeListener(new AutoUpdateRadioListener(activity));
                // The three checkbox views get AutoUpdateClickListener with types 0 to 2, in the
                // same order as the radios.
                dialogView.findViewById(ViewIds.checkbox_never).setOnClickListener(new AutoUpdateClickListener(activity, 0));
                dialogView.findViewById(ViewIds.checkbox_using_wifi).setOnClickListener(new AutoUpdateClickListener(activity, 1));
                dialogView.findViewById(ViewIds.checkbox_using_wifi_mobile).setOnClickListener(new AutoUpdateClickListener(activity, 2));
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = builder.params;
                params.title = Application.instance.getString(StringIds.software_update_auto_update_title);
                params.message = Application.instance.getString(StringIds.software_update_auto_update_body);
                // A non-cancelable dialog is not dismissed by back or an outside tap. Keys go to
                // the key listener and the Cancel button closes it.
                params.cancelable = false;
                params.view = dialogView;
                params.onKeyListener = new KeyDispatcher(2);
                builder.setNegativeButton(Application.instance.getString(StringIds.cancel), new DialogButtonListener(3, activity));
                (activity.progressDialog = builder.create()).show();
                // The event is sent once each time the dialog is opened.
                CommonUtil.sendEvent2("SET135", "700", null, null);
                return;
            }
        }
    }
}
