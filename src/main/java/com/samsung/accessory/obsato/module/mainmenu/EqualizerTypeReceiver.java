package com.samsung.accessory.obsato.module.mainmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.LogUtil;
import logging.AppLog;

/**
 * Refreshes the equalizer screen when the earbuds report a new equalizer type
 * (app.receiver.ActionReceiver's kind 25).
 */
public final class EqualizerTypeReceiver extends BroadcastReceiver {
    public final EqualizerActivity target;

    public EqualizerTypeReceiver(EqualizerActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_EqualizerActivity", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
        String action = intent.getAction();
        // Both the hash test and equals must pass before the UI refresh.
        if (action != null && action.hashCode() == -350330997 && action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")) {
            Log.i("Piano_EqualizerActivity", "ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
            ((EqualizerActivity) target).updateUi();
        }
    }
}
