package app.fota;

import android.content.Intent;

import com.samsung.accessory.obsato.Application;

import java.util.concurrent.atomic.AtomicReference;

import fota.FotaErrorCode;
import fotastate.FotaErrorHandler;
import logging.AppLog;

/**
 * The state of one software update transfer to the earbuds: the last error it ended with. The
 * transfer code checks that {@link #instance} holds a manager before reporting to it; the report
 * ends the transfer (the {@link FotaState} flags are cleared) and reaches the update screen
 * through {@link FotaErrorHandler}. Either end of the copy reaches the screens that wait for it
 * as FOTA_PROGRESS_COPY_RESULT: fota_result 1 when the copy is done, 0 when it failed.
 */
public final class FotaStateManager {
    public static final AtomicReference<FotaStateManager> instance = new AtomicReference<>(new FotaStateManager());

    /** The error the last transfer ended with, or null while none has failed. */
    public volatile FotaErrorCode status;

    /**
     * Records the error, ends the transfer and tells the listening screen.
     */
    public static void setStatus(FotaErrorCode errorCode) {
        AppLog.info("Piano_FotaStateManager", "setStatus() : " + errorCode);
        FotaStateManager manager = instance.get();
        if (manager != null) {
            manager.status = errorCode;
        }
        synchronized (FotaState.lock) {
            FotaState.transferring = false;
            FotaState.inProgress = false;
        }
        FotaErrorHandler.notifyError(errorCode);
        sendCopyResult(0);
    }

    /** The earbuds hold the whole package (status 3): the transfer ends with no error. */
    public static void copyDone() {
        AppLog.info("Piano_FotaStateManager", "copyDone()");
        instance.get().status = null;
        synchronized (FotaState.lock) {
            FotaState.transferring = false;
            FotaState.inProgress = false;
        }
        sendCopyResult(1);
    }

    private static void sendCopyResult(int result) {
        Application.instance.sendBroadcast(new Intent("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT")
                .putExtra("fota_result", result).setPackage(Application.instance.getPackageName()));
    }

    /**
     * Stops the transfer for a reason given as the FotaErrorCode ordinal (3 is a response that
     * never came); an ordinal out of range counts as ERROR_UNKNOWN.
     */
    public static void killProcess(int reason) {
        FotaErrorCode[] codes = FotaErrorCode.values();
        setStatus(reason >= 0 && reason < codes.length ? codes[reason] : FotaErrorCode.ERROR_UNKNOWN);
    }
}
