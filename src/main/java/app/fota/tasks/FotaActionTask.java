/*
 * Runs one firmware-over-the-air action, chosen by the integer passed to the constructor, through
 * two entry points inherited from FotaTask: onRegistered and onUnregistered, which both switch on
 * the same actionType. Most branches hand work off rather than doing it inline: they connect or
 * disconnect the shared Connection transport, enqueue FotaUpdateJobIntentService or
 * FotaRegisterJobIntentService jobs, cancel WorkManager work, or launch an activity. Several
 * branches change global state in FotaDeviceState, AccessoryFotaHelper and ScheduleType, so the
 * order of the clearing steps matters. Values 0 to 5 have their own cases, and any other value
 * goes to the default branch in both methods.
 */
package app.fota.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import xui.XuiEventSender;

import app.galteto.message.FotaRequestHandler;

import app.landelor.FotaStartupTask;

import app.util2.AppUtils;
import app.util2.UpdateAgentUtils;

import androidx.work.impl.WorkManagerImpl;

import com.welveza.ui.lastupdate.XUILastUpdateActivity;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;
import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import dm.support.AccessoryFotaHelper;

import events.XuiDownloadEvent;
import events.XuiEventType;

import fota.agent.FotaKeys;
import fota.agent.PackageHash;

import fota.registration.FotaInitWork;
import fota.registration.TriggerSource;

import task.FotaTask;

import schedule.ScheduleType;

import jobs.JobEnqueuer;

import app.support.SupportUtils;

import kotlinx.coroutines.c0_2;

import app.work.CancelWorkByIdsRunnable;

import common.CommonUtil;


import fota.FotaDeviceState;

import log.FotaLog;

import piano.core.Connection;

import launcher.ActivityLauncher;

import app.fota.expiration.DlExpirationAlarm;

import update.UpdateRequestType;

public final class FotaActionTask extends FotaTask {
    /**
     * Set once in the constructor and used to pick the branch in both callbacks; any value outside
     * 0 to 5 runs the default branch.
     */
    public final int actionType;

    public FotaActionTask(int i) {
        this.actionType = i;
    }

    @Override
    public void onRegistered() {
        switch (actionType) {
            case 0:
                // Case 0 connects only when the transport reports that it is not connected, and
                // passes a new FotaStartupTask wrapping this task as the connect argument.
                if (Connection.instance.transport.isConnected2()) {
                    FotaLog.info("BT is already connected, so do nothing");
                    break;
                } else {
                    FotaLog.info("BT is connected and device is registered, so start everything");
                    Connection.instance.transport.connect(new FotaStartupTask(this));
                    break;
                }
            case 1:
                FotaLog.info("BT is disconnected and device is registered, so stop everything");
                // Teardown runs in this order: disconnect, reset scheduling, stop device state,
                // cancel the download-expiration alarm and clear device data. Only after that does
                // it decide whether to notify the update job.
                Connection.instance.transport.disconnect();
                FotaLog.info("");
                // A pending SCHEDULE_INSTALL postpone is kept, and any other postpone type is
                // cleared.
                if (CommonUtil.getPostponeType() != ScheduleType.SCHEDULE_INSTALL) {
                    ScheduleType.reset();
                }
                FotaLog.info("");
                FotaDeviceState.stopAll(com.samsung.accessory.obsato.Application.instance);
                DlExpirationAlarm.cancelDlExpirationAlarm();
                AccessoryFotaHelper.clearDeviceData();
                FotaLog.info("");
                UpdateRequestType updateRequestType = UpdateRequestType.STOP_WAITING_ON_UPDATE_RESULT;
                // While a device change is in progress, the change is handled and no
                // STOP_WAITING_ON_UPDATE_RESULT job is enqueued.
                if (FotaDeviceState.isDeviceChanging()) {
                    FotaLog.warn("in changed device progress");
                    FotaDeviceState.handleDeviceChange();
                    break;
                } else {
                    Intent intent = new Intent(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class);
                    intent.putExtra("update_state", updateRequestType);
                    intent.putExtra("msg", (String) null);
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    // Update jobs in this class use hashPlusOne as the job id, and the register
                    // job in onUnregistered uses hashPlusTwo.
                    JobEnqueuer.enqueue(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class, PackageHash.INSTANCE.hashPlusOne, intent);
                    break;
                }
            case 2:
                FotaLog.info("execute auto update");
                FotaLog.verbose("");
                Context context = com.samsung.accessory.obsato.Application.instance;
                // The support flag defaults to false when the key is missing, so an unset
                // preference blocks auto update before any mode or status check.
                SharedPreferences sharedPreferences = context.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                boolean z6 = sharedPreferences != null ? sharedPreferences.getBoolean("TORRITIX_SUPPORT_AUTO_UPDATE", false) : false;
                FotaLog.info("set isSupportAutoUpdate to " + z6);
                if (!z6) {
                    FotaLog.info("auto update is not supported");
                    return;
                } else if (FotaDeviceState.getAutoUpdateMode() == 1) {
                    FotaLog.info("Auto Update is off");
                    return;
                } else {
                    if (FotaDeviceState.getAutoUpdateMode() == 2 && !AppUtils.isWifiConnected(com.samsung.accessory.obsato.Application.instance)) {
                        FotaLog.info("Auto Update is set to Wi-Fi only, but Wi-Fi is not available");
                        return;
                    }
                    // z6 is reused from here on to mean that the current status allows auto
                    // update; only 30, 40, 50, 200, 220, 250 and 251 pass.
                    int fumoStatus = SupportUtils.getFumoStatus();
                    if (fumoStatus == 30 || fumoStatus == 40 || fumoStatus == 50 || fumoStatus == 200 || fumoStatus == 220 || fumoStatus == 250 || fumoStatus == 251) {
                        FotaLog.info("To execute auto update is available");
                        z6 = true;
                    } else {
                        FotaLog.info("To execute auto update is not available");
                        z6 = false;
                    }
                    if (!z6) {
                        FotaLog.info("auto update is not available in current status");
                        return;
                    }
                    // The UI mode is set to 2 before the status is dispatched, so it stays set
                    // even when the status then reaches the Unexpected case return.
                    SupportUtils.setUiMode(2);
                    // Dispatch on a status that passed the filter: 30 resumes download (10 never
                    // reaches here), 40 and 250 fall through to the copy branch, 200 checks
                    // storage and downloads, and 50, 220 and 251 warn and return. For example, 250
                    // fails every inequality test except the last one, so it skips the warning and
                    // reaches the copy block.
                    if (fumoStatus != 10 && fumoStatus != 30) {
                        if (fumoStatus != 40) {
                            if (fumoStatus != 200) {
                                if (fumoStatus != 250) {
                                    FotaLog.warn("Unexpected case");
                                    return;
                                }
                            } else {
                                UpdateAgentUtils.checkStorageAndDownload();
                                return;
                            }
                        }
                        FotaLog.info("Resume Copy Event Send");
                        // The copy-progress event is sent only while copy percentages are being
                        // drawn; the feedback request that follows runs either way.
                        if (AppUtils.isDrawingCopyPercentageStates()) {
                            XuiEventSender.sendUiEvent(XuiDownloadEvent.XUI_DL_COPY_IN_PROGRESS, null);
                        }
                        CommonUtil.requestFeedback();
                        // This break leaves the switch, and nothing follows the switch, so it acts
                        // like the returns in the other branches.
                        break;
                    } else {
                        FotaLog.info("Resume Download Event Send");
                        if (AppUtils.isDrawingPercentageStates()) {
                            XuiEventSender.sendUiEvent(XuiDownloadEvent.XUI_DL_DOWNLOAD_IN_PROGRESS, null);
                        }
                        // The connect event is sent even when the progress event above was
                        // skipped.
                        XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_CONNECT, null);
                        return;
                    }
                }
            case 3:
                FotaLog.info("show last update info");
                ActivityLauncher.launch(XUILastUpdateActivity.class);
                return;
            case 4:
                FotaLog.info("reset previous device and update information");
                FotaLog.info("Clear previous device and update information");
                AccessoryFotaHelper.clearDeviceData();
                FotaLog.info("");
                // Both broadcasts carry time 0 and are limited to this app's package before they
                // go to c0_2.X0, and the database reset comes after both.
                Intent intent2 = new Intent(FotaKeys.FOTA_CHECKED_DATE_UPDATE);
                intent2.putExtra("time", 0L);
                intent2.setPackage(com.samsung.accessory.obsato.Application.instance.getPackageName());
                c0_2.X0(intent2);
                Intent intent3 = new Intent(FotaKeys.LAST_UPDATE_INFO);
                intent3.putExtra("time", 0L);
                intent3.setPackage(com.samsung.accessory.obsato.Application.instance.getPackageName());
                c0_2.X0(intent3);
                FotaDeviceState.resetDatabase(com.samsung.accessory.obsato.Application.instance);
                return;
            case 5:
                FotaLog.info("process FOTA that Gear Plugin is updated or SamsungPay requests it");
                FotaRequestHandler.processFota();
                return;
            default:
                FotaLog.info("process FOTA by menu");
                FotaLog.info("");
                UpdateRequestType updateRequestType2 = UpdateRequestType.INITIALIZE_PULL;
                // Uses the same device-change guard as case 1, but the enqueued job carries
                // INITIALIZE_PULL instead.
                if (FotaDeviceState.isDeviceChanging()) {
                    FotaLog.warn("in changed device progress");
                    FotaDeviceState.handleDeviceChange();
                    return;
                } else {
                    Intent intent4 = new Intent(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class);
                    intent4.putExtra("update_state", updateRequestType2);
                    intent4.putExtra("msg", (String) null);
                    intent4.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    JobEnqueuer.enqueue(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class, PackageHash.INSTANCE.hashPlusOne, intent4);
                    return;
                }
        }
    }

    @Override
    public void onUnregistered() {
        switch (actionType) {
            case 0:
                FotaLog.info("BT is connected but device is not registered, so register first");
                // When unregistered, the connection is made with a RegisterOnConnect wrapping this
                // task instead of FotaStartupTask.
                Connection.instance.transport.connect(new RegisterOnConnect(this));
                return;
            case 1:
                FotaLog.info("BT is disconnected but device is not registered, so cancel initializing device for registration");
                FotaInitWork initWork = FotaInitWork.INSTANCE;
                FotaLog.info("cancel scheduled initializing device");
                WorkManagerImpl scheduler = WorkManagerImpl.getInstance(com.samsung.accessory.obsato.Application.instance);
                CancelWorkByIdsRunnable runnable = new CancelWorkByIdsRunnable(scheduler, initWork.workTag, 1);
                // The cancellation of work under the init work's workTag is posted to
                // WorkManager's task executor, not run on the calling thread.
                scheduler.getWorkTaskExecutor().executeOnTaskThread(runnable);
                return;
            case 2:
            // Actions 2 and 3 have no unregistered handling beyond a warning.
            case 3:
                FotaLog.warn("wrong behavior");
                return;
            // This is the same reset as case 4 of onRegistered, so it runs whether or not the
            // device is registered; the two copies must be changed together.
            case 4:
                FotaLog.info("reset previous device and update information");
                FotaLog.info("Clear previous device and update information");
                AccessoryFotaHelper.clearDeviceData();
                FotaLog.info("");
                Intent intent = new Intent(FotaKeys.FOTA_CHECKED_DATE_UPDATE);
                intent.putExtra("time", 0L);
                intent.setPackage(com.samsung.accessory.obsato.Application.instance.getPackageName());
                c0_2.X0(intent);
                Intent intent3 = new Intent(FotaKeys.LAST_UPDATE_INFO);
                intent3.putExtra("time", 0L);
                intent3.setPackage(com.samsung.accessory.obsato.Application.instance.getPackageName());
                c0_2.X0(intent3);
                FotaDeviceState.resetDatabase(com.samsung.accessory.obsato.Application.instance);
                return;
            case 5:
                FotaLog.info("register device after setup wizard completed");
                TriggerSource triggerSource = TriggerSource.BACKGROUND_WITH_DELAY;
                FotaLog.info("register type: " + triggerSource);
                // A dirty database is reset before the register job is enqueued, so registration
                // begins from a reset database.
                if (FotaDeviceState.isDatabaseDirty()) {
                    FotaLog.debug("DB might be not cleared before register, so reset");
                    FotaDeviceState.resetDatabase(com.samsung.accessory.obsato.Application.instance);
                }
                // The register job carries BACKGROUND_WITH_DELAY under registerType and uses job
                // id hashPlusTwo, while the default branch below registers directly with
                // FOREGROUND.
                Intent intent4 = new Intent(com.samsung.accessory.obsato.Application.instance, FotaRegisterJobIntentService.class);
                intent4.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                intent4.putExtra("registerType", triggerSource);
                JobEnqueuer.enqueue(com.samsung.accessory.obsato.Application.instance, FotaRegisterJobIntentService.class, PackageHash.INSTANCE.hashPlusTwo, intent4);
                return;
            default:
                FotaLog.info("register device by menu");
                AccessoryFotaHelper.registerDevice(TriggerSource.FOREGROUND);
                return;
        }
    }
}
