/*
 * Handles broadcasts for the about-earbuds screen by refreshing the activity's views or closing
 * it. The int kind, fixed at construction, picks the behaviour. Kind 0 handles a set of
 * core-service and Bluetooth alias actions, and any other kind reacts only to alias changes.
 */
package app.legal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.CommonUtil;
import logging.AppLog;
import app.elsanor.PianoHelper;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;

public final class AboutEarbudsReceiver extends BroadcastReceiver {

    /**
     * Selects the branch in onReceive. 0 is the full handler, and any other value only refreshes
     * on an alias change.
     */
    public final int kind;
    public final AboutEarbudsActivity activity;

    public AboutEarbudsReceiver(AboutEarbudsActivity aboutEarbudsActivity, int kind) {
        this.kind = kind;
        this.activity = aboutEarbudsActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                AppLog.log("Piano_AboutEarbudsActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                // A String switch calls hashCode on its value, so a broadcast with a null action
                // throws a NullPointerException here. The log line above only concatenates it.
                switch (action) {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER":
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        // Status, serial number, alias, debug data and connection changes all lead
                        // to the same single refresh of the activity's views.
                        this.activity.updateUI2();
                        return;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        // A missing response extra defaults to 1, so only an explicit 0 reaches
                        // the check below.
                        if (intent.getIntExtra("response", 1) == 0) {
                            // The screen closes only when the result was 0, the core service
                            // reports a connection and lost-device mode is enabled. Every other
                            // combination leaves it open.
                            if (Application.coreService.isConnected() && PianoHelper.isLostDeviceEnabled()) {
                                this.activity.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
            default:
                AppLog.log("Piano_AboutEarbudsActivity", "onReceive() : " + intent.getAction());
                // equals is called on the constant, so a null action just falls through without a
                // refresh.
                if ("android.bluetooth.device.action.ALIAS_CHANGED".equals(intent.getAction())) {
                    this.activity.updateUI2();
                    return;
                }
                return;
        }
    }
}
