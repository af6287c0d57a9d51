package com.samsung.accessory.obsato.module.aboutmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.AppLog;

/**
 * Updates the labs screen's gaming mode when the earbuds report it (app.receiver.ActionReceiver's
 * kind 19).
 */
public final class LabsGamingModeReceiver extends BroadcastReceiver {
    public final LabsActivity target;

    public LabsGamingModeReceiver(LabsActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_LabsActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        // Requires a non-null action, since equals is called on it.
        if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED")) {
            ((LabsActivity) this.target).updateGamingMode();
        }
    }
}
