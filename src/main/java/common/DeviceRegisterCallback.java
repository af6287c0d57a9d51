package common;

import android.text.TextUtils;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

import callback.DeviceInfoCallback;

import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import fota.FotaErrorCode;
import fota.FotaSettings;
import fota.agent.DeviceInitListener;
import fota.registration.TriggerSource;

import payload.DeviceInfoRequest;

/**
 * Turns the earbuds' identity into the update agent's device settings and goes on with the
 * registration (for the same trigger); without a device id the initialisation fails.
 */
public final class DeviceRegisterCallback extends DeviceInfoCallback {
    public final DeviceInitListener listener;

    public DeviceRegisterCallback(FotaRegisterJobIntentService service, TriggerSource triggerSource) {
        this.listener = new DeviceInitListener(service, triggerSource);
    }

    @Override
    public void onDeviceInfoReady(DeviceInfoRequest request) {
        if (TextUtils.isEmpty(request.deviceId)) {
            listener.onFailure(FotaErrorCode.ERROR_UNKNOWN);
            return;
        }
        listener.onSuccess(new FotaSettings(request.deviceId, "", request.serialNumber, request.salesCode,
                FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA)));
    }
}
