package com.samsung.accessory.obsato.module.mainmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.AppLog;

/**
 * Updates the voice wake-up screen when the earbuds report their wake-up state
 * (app.receiver.ActionReceiver's kind 24).
 */
public final class VoiceWakeUpReceiver extends BroadcastReceiver {
    public final BixbyVoiceWakeUpActivity target;

    public VoiceWakeUpReceiver(BixbyVoiceWakeUpActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_BixbyVoiceWakeUpActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED")) {
            ((BixbyVoiceWakeUpActivity) this.target).updateVoiceWakeUpState();
        }
    }
}
