/*
 * Handles the result of a package install. Both kinds behave the same. On failure the code logs
 * the error code and passes it on. On success it stores the update request, tells the owner that
 * the install is complete and sends an update-in-progress intent.
 */
package app.midetix;

import android.content.Intent;

import log.FotaLog;
import fota.dm.StoredDeviceInfo;
import fota.FotaErrorCode;
import fota.FotaResultCallback;
import fota.FotaSettings;
import fota.agent.FotaKeys;
import fota.dm.DeviceInfo;
import kotlinx.coroutines.c0_2;

public final class InstallPackageCallback extends FotaResultCallback {
    public final int kind;
    /**
     * The success path casts this to PreviewRepository, so the object given to the constructor
     * must also be one at runtime.
     */
    public final ImageType owner;

    public InstallPackageCallback(ImageType imageType, int kind) {
        super(1);
        this.kind = kind;
        this.owner = imageType;
    }

    @Override
    public final void onFailure(FotaErrorCode fotaErrorCode) {
        switch (this.kind) {
            case 0:
                FotaLog.error("installPackage failed");
                com.bumptech.glide.c_2.P(fotaErrorCode);
                return;
            default:
                FotaLog.error("installPackage failed");
                com.bumptech.glide.c_2.P(fotaErrorCode);
                return;
        }
    }

    @Override
    public final void onSuccess(FotaSettings fotaSettings) {
        // The update request is read before the switch because both branches use it; a null
        // settings object throws here.
        DeviceInfo updateRequest = fotaSettings.updateRequest;
        switch (this.kind) {
            case 0:
                FotaLog.debug("installPackage succeeded");
                new StoredDeviceInfo();
                StoredDeviceInfo.dispatch(updateRequest);
                ((PreviewRepository) this.owner).onInstallComplete();
                FotaLog.info("");
                Intent intent = new Intent(FotaKeys.updateInProgressAction);
                // Limiting the intent to this app's package keeps it from reaching components of
                // other apps.
                intent.setPackage(com.samsung.accessory.obsato.Application.instance.getPackageName());
                c0_2.X0(intent);
                return;
            default:
                FotaLog.debug("installPackage succeeded");
                new StoredDeviceInfo();
                StoredDeviceInfo.dispatch(updateRequest);
                ((PreviewRepository) this.owner).onInstallComplete();
                FotaLog.info("");
                Intent intent2 = new Intent(FotaKeys.updateInProgressAction);
                intent2.setPackage(com.samsung.accessory.obsato.Application.instance.getPackageName());
                c0_2.X0(intent2);
                return;
        }
    }
}
