package com.samsung.accessory.obsato.module.dallalin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.support.SupportUtils;
import com.samsung.accessory.obsato.Application;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;

/**
 * Ends the DallaLin hearing test when an earbud is taken out or a call starts
 * (app.receiver.ActionReceiver's kind 23).
 */
public final class DallaLinStateReceiver extends BroadcastReceiver {
    public final DallaLinActivity target;

    public DallaLinStateReceiver(DallaLinActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_DallaLinActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        switch (action) {
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED": {
                EarBudsBatteryInfo status = Application.coreService.deviceStatus;
                // The hearing test ends as soon as either earbud is out.
                if (!status.wearingLeft || !status.wearingRight) {
                    ((DallaLinActivity) target).finish();
                }
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                if (DeviceUtils.isInCall()) {
                    SupportUtils.showMessage((DallaLinActivity) target, StringIds.cant_auto_adjust_sound_during_a_call);
                    ((DallaLinActivity) target).finish();
                }
                break;
            default:
                break;
        }
    }
}
