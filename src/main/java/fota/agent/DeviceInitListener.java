/*
 * Callback for the device-information initialization step of registration. On success it
 * dispatches the returned update request to the stored device info, rebuilds the plugin
 * configuration, records init state 2 and asks the registration service to go to the next state.
 * On failure it records state 0 and reports DEVICE_INITIALIZATION_FAILED. Both paths pass along
 * the trigger that started initialization.
 */
package fota.agent;

import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import app.config.PluginConfigHolder;
import fota.dm.StoredDeviceInfo;
import log.FotaLog;
import fota.registration.RegistrationState;
import fota.registration.TriggerSource;
import fota.FotaErrorCode;
import fota.FotaResultCallback;
import fota.FotaSettings;
import util.AgeUtils;

public final class DeviceInitListener extends FotaResultCallback {

    public final FotaRegisterJobIntentService service;

    public final TriggerSource triggerSource;

    public DeviceInitListener(FotaRegisterJobIntentService fotaRegisterJobIntentService, TriggerSource triggerSource) {
        super(0);
        this.service = fotaRegisterJobIntentService;
        this.triggerSource = triggerSource;
    }

    @Override
    public final void onSuccess(FotaSettings fotaSettings) {
        TriggerSource triggerSource = this.triggerSource;
        FotaLog.debug("initializeDeviceInfo : succeeded by " + triggerSource);
        new StoredDeviceInfo();
        StoredDeviceInfo.dispatch(fotaSettings.updateRequest);
        // Replaces the static config in PluginConfigHolder, so every reader of that field sees the
        // rebuilt value from here on.
        PluginConfigHolder.config = PluginConfigHolder.createConfig();
        FotaLog.debug("reloaded type: " + PluginConfigHolder.config);
        AgeUtils.setDeviceInitState(2);
        int jobId = FotaRegisterJobIntentService.JOB_ID;
        this.service.getClass();
        // handleState is static. The getClass call above still throws if service is null, before
        // any state change is requested.
        FotaRegisterJobIntentService.handleState(triggerSource, RegistrationState.CHECK_NEXT_STATE);
    }

    @Override
    public final void onFailure(FotaErrorCode error) {
        TriggerSource triggerSource = this.triggerSource;
        FotaLog.debug("initializeDeviceInfo : failed by " + triggerSource);
        // The failure path leaves the device info and plugin config untouched and records 0
        // instead of 2.
        AgeUtils.setDeviceInitState(0);
        int jobId = FotaRegisterJobIntentService.JOB_ID;
        this.service.getClass();
        FotaRegisterJobIntentService.handleState(triggerSource, RegistrationState.DEVICE_INITIALIZATION_FAILED);
    }
}
