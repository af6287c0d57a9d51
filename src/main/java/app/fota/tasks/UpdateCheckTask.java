/*
 * Asks the update job service to check one package for updates by polling, and reports back
 * through an optional UpdateCheckerCallback read from a Bundle. onRegistered forwards the package
 * name and the callback as job extras, and onUnregistered reports failure at once.
 */
package app.fota.tasks;

import android.content.Intent;
import android.os.Bundle;

import fota.agent.PackageHash;

import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import task.FotaTask;

import jobs.JobEnqueuer;


import update.UpdateRequestType;

import piano.core.UpdateCheckerCallback;

import log.FotaLog;

public final class UpdateCheckTask extends FotaTask {
    public final UpdateCheckerCallback callback;
    public final String packageName;

    public UpdateCheckTask(String str, Bundle bundle) {
        this.packageName = str;
        // The bundle must not be null; a missing updateCheckerCallback entry leaves callback null,
        // and only onUnregistered checks for that.
        this.callback = (UpdateCheckerCallback) bundle.getSerializable("updateCheckerCallback");
    }

    @Override
    public void onRegistered() {
        FotaLog.info("[UpdateChecker]");
        FotaLog.info("[UpdateChecker]");
        Intent intent = new Intent(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class);
        intent.putExtra("update_state", UpdateRequestType.INITIALIZE_UPDATE_CHECKING_VIA_POLLING);
        intent.putExtra("package_name_for_update_checker", this.packageName);
        // The callback object itself travels inside the job intent, and the job shares job id
        // hashPlusOne with FotaActionTask's update jobs.
        intent.putExtra("update_checker_callback", this.callback);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        JobEnqueuer.enqueue(com.samsung.accessory.obsato.Application.instance, FotaUpdateJobIntentService.class, PackageHash.INSTANCE.hashPlusOne, intent);
    }

    @Override
    public void onUnregistered() {
        FotaLog.info("[UpdateChecker] fail in update checking because not registered");
        UpdateCheckerCallback eVar = this.callback;
        // -1 is reported when the device is not registered; without a callback nothing is
        // reported.
        if (eVar != null) {
            eVar.onChanged(-1);
        }
    }
}
