package com.samsung.accessory.obsato.module.aboutgalaxywearable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.resources2.ViewIds;
import com.samsung.accessory.obsato.Application;
import common.LogUtil;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;

/**
 * Shows the earbuds' serial numbers and device info on the verification screen once their debug
 * data arrives (app.receiver.ActionReceiver's kind 17).
 */
public final class DeviceInfoReceiver extends BroadcastReceiver {
    public final VerificationDeviceInfoActivity target;

    public DeviceInfoReceiver(VerificationDeviceInfoActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_VerificationDeviceInfoActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")) {
            VerificationDeviceInfoActivity activity = (VerificationDeviceInfoActivity) this.target;
            EarBudsBatteryInfo status = Application.coreService.deviceStatus;
            // Produces two lines, for example "[Left SN] : <left> (<extra>)" and then the
            // same for the right earbud. The start button is enabled only once this data
            // has arrived.
            StringBuilder builder = LogUtil.builderOf("[Left SN] :").append(" " + status.serialNumberLeft)
                    .append(" (" + status.serialExtraLeft + ")").append("\n[Right SN] :")
                    .append(" " + status.serialNumberRight).append(" (" + status.serialExtraRight + ")");
            ((TextView) activity.findViewById(ViewIds.layout_device_serial_number)).setText(builder);
            ((TextView) activity.findViewById(ViewIds.layout_device_info_data)).setText(Application.coreService.deviceStatus.deviceInfo);
            activity.requestButton.setAlpha(1.0F);
            activity.requestButton.setEnabled(true);
        }
    }
}
