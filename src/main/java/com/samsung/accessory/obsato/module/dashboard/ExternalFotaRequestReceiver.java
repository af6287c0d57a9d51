/*
 * Broadcast receiver that starts a software-update request for the app's device. It acts only on
 * the action "wearable.SOFTWARE_UPDATE_" followed by this app's package name, and only when a
 * non-empty "caller" extra is present. An empty action is ignored silently; any other action is
 * logged and dropped.
 */
package com.samsung.accessory.obsato.module.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;

import fota.FotaDeviceState;

public class ExternalFotaRequestReceiver extends BroadcastReceiver
{
    public ExternalFotaRequestReceiver() {
        super();
    }

    public final void onReceive(Context context, Intent intent) {
        Log.i("Piano_ExternalFotaRequestReceiver", "onReceive()");
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // The expected action is built at runtime; for package name P it must equal
        // "wearable.SOFTWARE_UPDATE_P" exactly.
        if (("wearable.SOFTWARE_UPDATE_" + context.getPackageName()).equals(action)) {
            Log.i("Piano_ExternalFotaRequestReceiver", "onReceive() handle action fota ");
            String caller = intent.getStringExtra("caller");
            // The caller value is only checked for being non-empty; it is not passed on.
            if (TextUtils.isEmpty(caller)) {
                Log.i("Piano_ExternalFotaRequestReceiver", "onReceive() handle action fota caller is null");
                return;
            }
            Log.i("Piano_ExternalFotaRequestReceiver", "TorriTixEventHandler : SOFTWARE_UPDATE");
            // The request is made through the application instance rather than the receiver's
            // context.
            FotaDeviceState.requestSoftwareUpdate(Application.instance);
            return;
        }
        LogUtil.logInfo("onReceive() not accept action ", action, "Piano_ExternalFotaRequestReceiver");
    }
}
