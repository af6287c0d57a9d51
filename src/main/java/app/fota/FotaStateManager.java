package app.fota;

import java.util.concurrent.atomic.AtomicReference;

import fota.FotaErrorCode;
import fotastate.FotaErrorHandler;
import logging.AppLog;

/**
 * The state of one software update transfer to the earbuds: the last error it ended with. The
 * transfer code checks that {@link #instance} holds a manager before reporting to it; the report
 * ends the transfer (the {@link FotaState} flags are cleared) and reaches the update screen
 * through {@link FotaErrorHandler}.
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
