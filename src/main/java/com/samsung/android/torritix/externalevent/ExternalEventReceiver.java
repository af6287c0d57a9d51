/*
 * Turns a software-update broadcast with a caller extra into an INITIALIZE_PULL job for
 * FotaUpdateJobIntentService. If a device change is in progress, it hands off to device-change
 * handling instead of queuing work.
 */
package com.samsung.android.torritix.externalevent;

import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import fota.agent.BaseReceiver;
import fota.agent.PackageHash;

import fota.FotaDeviceState;

import jobs.JobEnqueuer;


import log.FotaLog;

import update.UpdateRequestType;

public class ExternalEventReceiver extends BaseReceiver {
    /**
     * The action ends with the application's package name and is computed once at class load, so
     * Application.instance must be set before this class is first touched.
     */
    public static final String SOFTWARE_UPDATE_ACTION = ("wearable.SOFTWARE_UPDATE_" + com.samsung.accessory.obsato.Application.instance.getPackageName());

    @Override
    public final void handleIntent() {
        FotaLog.debug("Receive broadcast message:" + this.action);
        if (SOFTWARE_UPDATE_ACTION.equals(this.action)) {
            String stringExtra = this.intent.getStringExtra("caller");
            // A missing or empty caller drops the broadcast. A present caller is only logged and
            // not passed on.
            if (TextUtils.isEmpty(stringExtra)) {
                FotaLog.warn("caller is empty, return");
            } else {
                FotaLog.debug("caller: " + stringExtra);
                FotaLog.debug("");
                UpdateRequestType updateRequestType = UpdateRequestType.INITIALIZE_PULL;
                if (FotaDeviceState.isDeviceChanging()) {
                    FotaLog.warn("in changed device progress");
                    // This path queues no update job.
                    FotaDeviceState.handleDeviceChange();
                } else {
                    Intent intent = new Intent(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class);
                    intent.putExtra("update_state", updateRequestType);
                    intent.putExtra("msg", (String) null);
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    // The job id is taken from PackageHash.hashPlusOne. The intent carries the
                    // request type under update_state and a null msg.
                    JobEnqueuer.enqueue(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class, PackageHash.INSTANCE.hashPlusOne, intent);
                }
            }
        } else {
            FotaLog.warn("not acceptable intent, do nothing");
        }
    }
}
