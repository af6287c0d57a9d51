package app.midetix;

import log.FotaLog;
import fota.dm.StoredDeviceInfo;
import dm.support.AccessoryFotaHelper;
import fota.FotaErrorCode;
import fota.FotaResultCallback;
import fota.FotaSettings;

/**
 * Handles the answer to getDeviceInfo: on success it keeps the earbuds' device info; either way it
 * then resumes a pending download. DeviceInfoCallback's kind 2 (its default case), which the update
 * start task builds here since that merged class's kinds 0 and 1 don't compile.
 */
public final class DeviceInfoResumeCallback extends FotaResultCallback {
    public DeviceInfoResumeCallback() {
        super(0);
    }

    @Override
    public final void onFailure(FotaErrorCode fotaErrorCode) {
        FotaLog.debug("getDeviceInfo failed");
        // Resuming is attempted on failure too, so the download step runs whether or not
        // the query succeeded.
        AccessoryFotaHelper.resumeDownloadIfNeeded();
    }

    @Override
    public final void onSuccess(FotaSettings fotaSettings) {
        FotaLog.debug("getDeviceInfo succeeded");
        new StoredDeviceInfo();
        StoredDeviceInfo.dispatch(fotaSettings.updateRequest);
        AccessoryFotaHelper.resumeDownloadIfNeeded();
    }
}
