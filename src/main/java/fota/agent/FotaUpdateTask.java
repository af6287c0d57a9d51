/*
 * Runnable that performs one of three update-service actions chosen by taskType. Type 0 starts
 * polling initialization. Type 1 starts a reconnection init and queues the completion request. Any
 * other value handles an expired wait for an update result.
 */
package fota.agent;

import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import java.util.concurrent.ScheduledExecutorService;

import app.support.SupportUtils;

import kotlinx.coroutines.c0_2;

import log.FotaLog;

import update.AutoUpdateManager;

import update.UpdateRequestType;

import init.InitType;

public final class FotaUpdateTask implements Runnable {

    public final int taskType;

    public final FotaUpdateJobIntentService service;

    public FotaUpdateTask(FotaUpdateJobIntentService fotaUpdateJobIntentService, int taskType) {
        this.taskType = taskType;
        this.service = fotaUpdateJobIntentService;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ScheduledExecutorService scheduledExecutorService = FotaUpdateJobIntentService.EXECUTOR;
                this.service.handleRequest(UpdateRequestType.INITIALIZE_POLLING);
                break;
            case 1:
                ScheduledExecutorService scheduledExecutorService2 = FotaUpdateJobIntentService.EXECUTOR;
                // As in the default branch, getClass throws here if service is null, before any
                // other step runs.
                this.service.getClass();
                FotaLog.debug("");
                AutoUpdateManager autoUpdateManager = AutoUpdateManager.instance;
                autoUpdateManager.getClass();
                FotaLog.debug("");
                // Reconnection initialization is started before FOTA_REQUEST_COMPLETE is queued.
                c0_2.Y(InitType.INIT_TYPE_BT_RECONNECTION).execute();
                // Unlike case 0, the request goes through the static enqueue path instead of being
                // handled directly on the held service.
                FotaUpdateJobIntentService.enqueueRequest(UpdateRequestType.FOTA_REQUEST_COMPLETE);
                break;
            // Every type other than 0 and 1, including negatives, lands here.
            default:
                ScheduledExecutorService scheduledExecutorService3 = FotaUpdateJobIntentService.EXECUTOR;
                this.service.getClass();
                FotaLog.debug("Update State: Expired Waiting time in update progress");
                // Only acts when the FUMO status equals 60; any other status leaves the expired
                // wait unhandled.
                if (SupportUtils.getFumoStatus() == 60) {
                    this.service.handleRequest(UpdateRequestType.EXPIRED_UPDATE_RESULT_WAITING_TIME);
                    break;
                }
                break;
        }
    }
}
