package app.fota.tasks;

import dm.support.AccessoryFotaHelper;
import fota.FotaCallback;
import fota.registration.TriggerSource;
import log.FotaLog;

/**
 * Registers the earbuds with the update server once the update transport is connected: a device
 * found unregistered is registered in the background and a pending download is resumed; a device
 * not ready yet is only logged (app.support2.TaggedDispatcher's kind 28).
 */
public final class RegisterOnConnect implements FotaCallback {
    public final FotaActionTask task;

    public RegisterOnConnect(FotaActionTask task) {
        this.task = task;
    }

    @Override
    public final void onFirmwareCheck() {
        FotaLog.debug("Device is not registered, so register first");
        AccessoryFotaHelper.registerFota(TriggerSource.BACKGROUND);
        AccessoryFotaHelper.resumeDownloadIfNeeded();
    }

    @Override
    public final void onFirmwareReady() {
        FotaLog.warn("Device is not ready yet");
    }
}
