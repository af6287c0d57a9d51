package init;

import dm.support.AccessoryFotaHelper;

import fota.FotaErrorCode;
import fota.FotaResultCallback;
import fota.FotaSettings;
import fota.dm.StoredDeviceInfo;

import log.FotaLog;

import piano.core.DeviceInfoClient;

/**
 * Initialises the earbuds' update state again (for the given reason): asks the earbuds for their
 * device info and stores it for the update agent, then resumes a pending download (as the device
 * info callback's get-device-info kind does), whether or not the earbuds answered.
 */
public final class DeviceInitTask {
    public final InitType type;

    public DeviceInitTask(InitType type) {
        this.type = type;
    }

    public void execute() {
        FotaLog.debug("init device by " + this.type);
        new DeviceInfoClient().request(new FotaResultCallback(0) {
            @Override
            public void onSuccess(FotaSettings fotaSettings) {
                StoredDeviceInfo.dispatch(fotaSettings.updateRequest);
                AccessoryFotaHelper.resumeDownloadIfNeeded();
            }

            @Override
            public void onFailure(FotaErrorCode fotaErrorCode) {
                FotaLog.debug("init device failed: " + fotaErrorCode);
                AccessoryFotaHelper.resumeDownloadIfNeeded();
            }
        });
    }
}
