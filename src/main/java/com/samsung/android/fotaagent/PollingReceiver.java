/*
 * Reacts to a polling alarm broadcast. Only a registered device, receiving the polling-time action
 * after its polling time has passed, goes further: it either handles an in-progress device change
 * or enqueues FotaUpdateJobIntentService work carrying an INITIALIZE_POLLING request. Every other
 * case just logs and returns.
 */
package com.samsung.android.fotaagent;

import android.content.Intent;

import fota.agent.PackageHash;
import fota.agent.BaseReceiver;

import jobs.JobEnqueuer;


import log.FotaLog;

import update.UpdateRequestType;

import fota.FotaDeviceState;

public class PollingReceiver extends BaseReceiver {
    @Override
    public final void processPollingAlarm() {
        FotaLog.info("Receive broadcast message:" + action);

        // Unregistered devices stop here, before the action is even compared.
        if (!FotaDeviceState.isRegistered()) {
            FotaLog.warn("device is not registered, do nothing");
            return;
        }

        if ("sec.torritix.action.POLLING_TIME".equals(action)) {
            FotaLog.debug("");
            // An alarm that fires before the polling time has passed does nothing beyond logging.
            if (!FotaDeviceState.isPollingTimePassed()) {
                FotaLog.debug("not passed polling time, do not process FOTA by Polling Alarm");
            } else {
                FotaLog.debug("passed polling time, process FOTA by Polling Alarm");
                UpdateRequestType updateRequestType = UpdateRequestType.INITIALIZE_POLLING;
                // A device change in progress takes priority, so no update job is enqueued on this
                // alarm.
                if (FotaDeviceState.isDeviceChanging()) {
                    FotaLog.warn("in changed device progress");
                    FotaDeviceState.handleDeviceChange();
                } else {
                    Intent intent = new Intent(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class);
                    intent.putExtra("update_state", updateRequestType);
                    intent.putExtra("msg", (String) null);
                    // This Android flag lets the intent also reach packages in the stopped state.
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                    JobEnqueuer.enqueue(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class, PackageHash.INSTANCE.hashPlusOne, intent);
                }
            }
        }
    }
}
