/*
 * WorkManager worker that carries on device registration once scheduling has filled FotaInitWork's
 * shared registration holder. It takes the trigger source and service from that holder. When the
 * register status is 0, it installs a DeviceRegisterCallback as FotaRequestController's static
 * callback, refreshes the application's device info and hands it to the callback. A missing holder
 * reports failure, and otherwise success is returned whether or not registration was attempted.
 */
package com.samsung.android.fotaagent.register;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import callback.DeviceInfoCallback;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import common.DeviceRegisterCallback;

import app.core.DispatchHolder;

import deviceinfo.DeviceInfo;

import log.FotaLog;

import logging.AppLog;

import payload.DeviceInfoRequest;

import fota.registration.FotaInitWork;
import fota.registration.TriggerSource;

import request.FotaRequestController;

import util.AgeUtils;

public class InitDeviceWork$InitDeviceWorker extends Worker {
    public InitDeviceWork$InitDeviceWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        FotaInitWork fotaInitWork = FotaInitWork.INSTANCE;
        DispatchHolder dispatchHolder = fotaInitWork.registrationWork;
        // The holder must be set before this worker runs. The casts rely on first holding a
        // TriggerSource and third holding the service.
        if (dispatchHolder != null) {
            FotaLog.debug("Scheduling is done. Do next operation");
            FotaLog.debug("scheduled registerType: " + ((TriggerSource) dispatchHolder.first));
            FotaRegisterJobIntentService fotaRegisterJobIntentService = (FotaRegisterJobIntentService) dispatchHolder.third;
            TriggerSource triggerSource = (TriggerSource) dispatchHolder.first;
            if (AgeUtils.getRegisterStatus() == 0) {
                FotaLog.debug("initializing device to register");
                DeviceRegisterCallback registerCallback = new DeviceRegisterCallback(fotaRegisterJobIntentService, triggerSource);
                AppLog.log("Piano_FotaRequestController", "initializeDeviceInfo");
                // The callback is stored in the static field before refresh and read back
                // afterwards, so checkNotNull sees whatever the field holds once refresh returns.
                FotaRequestController.callback = registerCallback;
                // The refresh must finish before the fields below are read, because the request is
                // built directly from them.
                Application.instance.deviceInfo.refresh();
                DeviceInfoCallback callback = FotaRequestController.callback;
                DeviceInfoCallback.checkNotNull(callback);
                // Hand the freshly loaded device info to the registration callback
                DeviceInfo deviceInfo = Application.instance.deviceInfo;
                callback.onDeviceInfoReady(new DeviceInfoRequest(deviceInfo.deviceId, deviceInfo.modelName, deviceInfo.serialNumber, deviceInfo.salesCode, deviceInfo.softwareVersion));
            } else {
                FotaLog.debug("already registered device");
            }
            // Success is returned as soon as the callback returns, so any later outcome of
            // registration is not reflected in this result.
            return new ListenableWorker.Result.Success(Data.EMPTY);
        }
        FotaLog.warn("Abnormal case. workResult is empty");
        return new ListenableWorker.Result.Failure(Data.EMPTY);
    }
}
