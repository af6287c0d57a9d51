package piano.core;

import android.text.TextUtils;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

import com.samsung.accessory.obsato.Application;

import deviceinfo.DeviceInfo;

import fota.FotaErrorCode;
import fota.FotaResultCallback;
import fota.FotaSettings;

import log.FotaLog;

/**
 * Asks the connected earbuds for their device info on the update agent's behalf (the
 * connection's client): reads the identity they reported again and answers the callback with
 * the update settings made of it, or with a failure when no earbuds gave a device id.
 */
public final class DeviceInfoClient {
    public void request(FotaResultCallback callback) {
        DeviceInfo info = Application.instance.deviceInfo;
        info.refresh();
        if (TextUtils.isEmpty(info.deviceId)) {
            FotaLog.warn("no device id from the earbuds");
            callback.onFailure(FotaErrorCode.ERROR_UNKNOWN);
            return;
        }
        callback.onSuccess(new FotaSettings(info.deviceId, "", info.serialNumber, info.salesCode,
                FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA)));
    }
}
