package com.samsung.accessory.obsato.module.mainmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.findmy.FindMyEarbuds;
import app.piano.PianoUtil;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import common.LogUtil;
import logging.AppLog;

/**
 * Updates the find-my-earbuds screen's connection, mute and ring state, and closes it when the
 * earbuds disconnect (app.receiver.ActionReceiver's kind 26).
 */
public final class FindMyEarbudsReceiver extends BroadcastReceiver {
    public final FindMyEarbudsActivity target;

    public FindMyEarbudsReceiver(FindMyEarbudsActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_FindMyEarbudsActivity", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
        String action = intent.getAction();
        if (action != null) {
            FindMyEarbudsActivity findMyEarbudsActivity = (FindMyEarbudsActivity) target;
            switch (action) {
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    findMyEarbudsActivity.updateConnectionState();
                    findMyEarbudsActivity.updateMuteState();
                    return;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED":
                    findMyEarbudsActivity.updateMuteState();
                    return;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED":
                    findMyEarbudsActivity.updateFindingState();
                    return;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    break;
                default:
                    return;
            }
            // The snackbar appears only while the activity is visible. The activity finishes
            // either way.
            if (FindMyEarbuds.activityVisible) {
                PianoUtil.showSnackbar(findMyEarbudsActivity,
                        DeviceUtils.isTablet() ? StringIds.settings_find_my_gear_disconnected_toast_tablet
                                : StringIds.settings_find_my_gear_disconnected_toast);
            }
            Log.w("Piano_FindMyEarbudsActivity", "CoreService.ACTION_DEVICE_DISCONNECTED -> finish()");
            findMyEarbudsActivity.finish();
        }
    }
}
