package accessory.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.fota.FotaState;
import app.fota.FotaStateManager;
import common.LogUtil;
import logging.AppLog;

/**
 * Ends a running software update transfer of a FotaTransferManagerModel when the earbuds
 * disconnect, and notes when their debug data arrived (app.receiver.ActionReceiver's kind 15).
 */
public final class FotaDisconnectReceiver extends BroadcastReceiver {
    public final FotaTransferManagerModel target;

    public FotaDisconnectReceiver(FotaTransferManagerModel target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_FotaTransferManagerModel", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")) {
            status.AppLog.setAllDataReceived(true);
        } else if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
            LogUtil.logValue("FotaRequestController.isInProgress : ", FotaState.inProgress, "Piano_FotaTransferManagerModel");
            // Cleanup happens only while FOTA is in progress. The result (3) is reported
            // only while a state manager is held. inProgress is cleared under LOCK, while
            // transferring is cleared outside it.
            if (FotaState.inProgress) {
                if (FotaStateManager.instance.get() != null) {
                    FotaStateManager.killProcess(3);
                }
                ((FotaTransferManagerModel) this.target).initFotaStatus();
                synchronized (FotaState.LOCK) {
                    FotaState.inProgress = false;
                }
                FotaState.transferring = false;
                status.AppLog.onFotaStopped();
            }
            // The all-data flag is cleared on every disconnect, whether or not FOTA was
            // running.
            status.AppLog.setAllDataReceived(false);
        }
    }
}
