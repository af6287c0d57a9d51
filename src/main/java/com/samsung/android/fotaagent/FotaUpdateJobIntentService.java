/*
 * Queues and runs the update agent's requests. enqueueRequest wraps an UpdateRequestType in an
 * intent and hands it to JobEnqueuer under the package's second job id. onHandleWork reads the
 * type back, and handleRequest maps it to an action: polling, pull, a status check while not
 * installing, and an expired wait each send the XEVENT_DM_CONNECT UI event. The one pending result
 * wait is held in a static field, so every instance of the service shares it.
 */
package com.samsung.android.fotaagent;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.support.SupportUtils;

import events.XuiEventType;

import fota.agent.FotaUpdateTask;
import fota.agent.PackageHash;

import jobs.JobEnqueuer;

import kotlinx.coroutines.c0_2;

import log.FotaLog;

import update.UpdateRequestType;

import xui.XuiEventSender;

/**
 * The update agent's work service: each intent carries an {@link UpdateRequestType} in
 * "update_state". Polling and pull requests open a session with the update server; while the
 * earbuds install (fumo status 60) it waits for their result and reports when the wait expires.
 */
public class FotaUpdateJobIntentService extends JobIntentService {
    /**
     * A single thread runs the scheduled wait task, apart from the job's own worker thread.
     */
    public static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();
    /** How long the agent waits for the earbuds' update result, in minutes. */
    public static final long UPDATE_RESULT_WAITING_MINUTES = 15;
    /**
     * The pending 15-minute wait, or null when none is scheduled; at most one is kept.
     */
    private static ScheduledFuture<?> resultWaiting;

    public static void enqueueRequest(UpdateRequestType type) {
        Intent intent = new Intent(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class);
        // The type goes in as a Serializable and is read back in onHandleWork with
        // getSerializableExtra.
        intent.putExtra("update_state", type);
        intent.putExtra("msg", (String) null);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        JobEnqueuer.enqueue(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class, PackageHash.INSTANCE.hashPlusOne, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Serializable state = intent.getSerializableExtra("update_state");
        // This also covers a missing extra, since null fails instanceof, so an intent without a
        // type does nothing.
        if (!(state instanceof UpdateRequestType)) {
            FotaLog.warn("no update state, do nothing");
            return;
        }
        UpdateRequestType type = (UpdateRequestType) state;
        FotaLog.info("update state: " + type);
        // A request from the update checker is logged with the caller's package name and then
        // handled as plain polling.
        if (type == UpdateRequestType.INITIALIZE_UPDATE_CHECKING_VIA_POLLING) {
            String packageName = intent.getStringExtra("package_name_for_update_checker");
            FotaLog.info("[UpdateChecker] called by " + packageName);
            handleRequest(UpdateRequestType.INITIALIZE_POLLING);
            return;
        }
        handleRequest(type);
    }

    public final void handleRequest(UpdateRequestType type) {
        switch (type) {
            case INITIALIZE_POLLING:
            case INITIALIZE_PULL:
                XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DM_CONNECT, null);
                break;
            case CHECK_CURRENT_STATUS:
                // Status 60: the earbuds are installing, so wait for their result.
                if (SupportUtils.getFumoStatus() == 60) {
                    startWaitingOnUpdateResult();
                } else {
                    XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DM_CONNECT, null);
                }
                break;
            case STOP_WAITING_ON_UPDATE_RESULT:
                // The wait is cancelled whether or not one is pending; with none, nothing happens.
                stopWaitingOnUpdateResult();
                break;
            case EXPIRED_UPDATE_RESULT_WAITING_TIME:
                FotaLog.warn("no update result in time, report to server");
                // The handle is cleared before reconnecting, so the next status check at 60
                // schedules a fresh wait.
                stopWaitingOnUpdateResult();
                XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DM_CONNECT, null);
                break;
            default:
                FotaLog.info("request complete");
                break;
        }
    }

    private synchronized void startWaitingOnUpdateResult() {
        // Any earlier wait is cancelled first, so a repeated status check restarts the full 15
        // minutes. For example, checks at minute 0 and minute 10 leave one wait, ending at minute
        // 25.
        stopWaitingOnUpdateResult();
        resultWaiting = EXECUTOR.schedule(new FotaUpdateTask(this, 2), UPDATE_RESULT_WAITING_MINUTES, TimeUnit.MINUTES);
    }

    private static synchronized void stopWaitingOnUpdateResult() {
        if (resultWaiting != null) {
            // cancel(false) stops a wait that hasn't fired yet but doesn't interrupt a task that
            // is already running.
            resultWaiting.cancel(false);
            resultWaiting = null;
        }
    }
}
