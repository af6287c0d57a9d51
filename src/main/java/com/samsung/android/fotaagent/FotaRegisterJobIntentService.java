package com.samsung.android.fotaagent;

import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.samsung.android.fotaagent.register.InitDeviceWork$InitDeviceWorker;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import fota.agent.PackageHash;
import fota.registration.FotaInitWork;
import fota.registration.RegistrationState;
import fota.registration.TriggerSource;

import kotlinx.coroutines.c0_2;

import log.FotaLog;

import update.UpdateRequestType;

import app.core.DispatchHolder;

import util.AgeUtils;

/**
 * Registers the earbuds with the update server step by step: the device info is read by the init
 * work (at once in the foreground, after a delay in the background), then polling starts. The
 * trigger source comes in the "registerType" extra and goes along every step.
 */
public class FotaRegisterJobIntentService extends JobIntentService {
    public static final int JOB_ID = PackageHash.INSTANCE.hashPlusTwo;
    /** Delay of a background registration's init work, in minutes. */
    public static final long BACKGROUND_INIT_DELAY_MINUTES = 1;

    @Override
    protected void onHandleWork(Intent intent) {
        Serializable source = intent.getSerializableExtra("registerType");
        TriggerSource triggerSource = source instanceof TriggerSource ? (TriggerSource) source : TriggerSource.NONE;
        FotaLog.info("register type: " + triggerSource);
        // The init work (InitDeviceWork$InitDeviceWorker) goes on from the trigger and this job.
        FotaInitWork.INSTANCE.registrationWork = new DispatchHolder(this, triggerSource);
        handleState(triggerSource, RegistrationState.CHECK_NEXT_STATE);
    }

    public static void handleState(TriggerSource triggerSource, RegistrationState state) {
        FotaLog.debug(triggerSource + ": " + state);
        switch (state) {
            case CHECK_NEXT_STATE:
                // Register status 0: the device has not been registered yet.
                handleState(triggerSource, AgeUtils.getRegisterStatus() == 0
                        ? RegistrationState.INITIALIZING_DEVICE : RegistrationState.REGISTRATION_COMPLETE);
                break;
            case INITIALIZING_DEVICE:
                FotaInitWork initWork = FotaInitWork.INSTANCE;
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(InitDeviceWork$InitDeviceWorker.class);
                builder.addTag(initWork.workTag);
                if (triggerSource == TriggerSource.BACKGROUND_WITH_DELAY) {
                    builder.setInitialDelay(BACKGROUND_INIT_DELAY_MINUTES, TimeUnit.MINUTES);
                }
                WorkManager.getInstance(com.samsung.accessory.obsato.Application.instance).enqueueUniqueWork(initWork.workName, ExistingWorkPolicy.REPLACE, builder.build());
                break;
            case DEVICE_REGISTRATION_SUCCESS:
            case REGISTRATION_COMPLETE:
                FotaLog.info("registration complete by " + triggerSource);
                if (triggerSource != TriggerSource.NONE && triggerSource != TriggerSource.PUSH) {
                    FotaUpdateJobIntentService.enqueueRequest(UpdateRequestType.INITIALIZE_PULL);
                }
                break;
            case DEVICE_INITIALIZATION_FAILED:
            case DEVICE_REGISTRATION_FAILED:
            case PUSH_REGISTRATION_FAILED:
                FotaLog.warn("registration failed: " + state);
                break;
            default:
                FotaLog.debug("waiting: " + state);
                break;
        }
    }
}
