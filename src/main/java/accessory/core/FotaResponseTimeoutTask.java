/*
 * Timer task that ends a FOTA transfer when the earbuds' answer does not come in time: it kills
 * the FOTA process with code 3 if a FotaStateManager instance exists, then resets the owning
 * FotaTransferManagerModel.
 */
package accessory.core;

import android.util.Log;

import app.fota.FotaStateManager;
import logging.AppLog;

import java.util.TimerTask;

public final class FotaResponseTimeoutTask extends TimerTask {
    public final FotaTransferManagerModel manager;

    public FotaResponseTimeoutTask(FotaTransferManagerModel fotaTransferManagerModel) {
        this.manager = fotaTransferManagerModel;
    }

    @Override
    public final void run() {
        Log.i("Piano_FotaTransferManagerModel", "FOTAUpdateResponseTimeOut");
        FotaTransferManagerModel fotaTransferManagerModel = this.manager;
        // Cleared first, so initFotaStatus finds no pending timer to cancel.
        fotaTransferManagerModel.responseTimeoutTask = null;
        String tag = "Piano_FotaTransferManagerModel";
        AppLog.log(tag, "killFOTAProcess()");
        if (FotaStateManager.instance.get() != null) {
            FotaStateManager.killProcess(3);
        }
        fotaTransferManagerModel.initFotaStatus();
    }
}
