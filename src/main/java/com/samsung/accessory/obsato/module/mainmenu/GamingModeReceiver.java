package com.samsung.accessory.obsato.module.mainmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.UiUtil;
import logging.AppLog;

/**
 * Keeps the gaming mode switch in step with the earbuds and the UHQ codec state
 * (app.receiver.ActionReceiver's kind 28).
 */
public final class GamingModeReceiver extends BroadcastReceiver {
    public final GamingModeActivity target;

    public GamingModeReceiver(GamingModeActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_GamingModeActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        GamingModeActivity activity = (GamingModeActivity) target;
        // Requires a non-null action. pendingChange is set before setChecked, so it is already
        // true during any change callback that setChecked triggers.
        if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED")) {
            activity.pendingChange = true;
            activity.switchBar.setChecked(activity.settings.gamingMode);
        } else if (action.equals("com.samsung.accessory.obsato.common.bluetooth.action.SSC_UHQ_ENABLED_STATE_CHANGED")) {
            // With UHQ on, the switch is forced off and disabled. Both branches log the stored
            // setting, not the switch position.
            if (status.AppLog.isUhqEnabled()) {
                activity.switchBar.setChecked(false);
                UiUtil.setViewEnabledState(activity.switchBar, false);
                activity.switchBar.setEnabled(false);
                UiUtil.sendStatusLog("2339", activity.settings.gamingMode ? "1" : "0");
            } else {
                activity.switchBar.setChecked(activity.settings.gamingMode);
                UiUtil.setViewEnabledState(activity.switchBar, true);
                activity.switchBar.setEnabled(true);
                UiUtil.sendStatusLog("2339", activity.settings.gamingMode ? "1" : "0");
            }
        }
    }
}
