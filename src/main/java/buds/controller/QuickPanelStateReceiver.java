package buds.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.LogUtil;
import logging.AppLog;

/**
 * Tells the quick panel of a BudsControllerQuickPanelManager that the earbuds' state changed
 * (app.receiver.ActionReceiver's kind 10).
 */
public final class QuickPanelStateReceiver extends BroadcastReceiver {
    public final BudsControllerQuickPanelManager target;

    public QuickPanelStateReceiver(BudsControllerQuickPanelManager target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_BudsControllerQuickPanelManager", "onReceive : " + LogUtil.requireAction(context, "context", intent, "intent"));
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                case "android.intent.action.LOCALE_CHANGED":
                    ((BudsControllerQuickPanelManager) this.target).sendChangeMessage();
                    break;
                default:
                    break;
            }
        }
    }
}
