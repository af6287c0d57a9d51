package app.fota;

import java.util.function.Supplier;

import fota.FotaErrorCode;
import fotastate.FotaErrorHandler;

/**
 * The earbuds update's failure reporting as the transfer code sees it. instance gives the update
 * screen's error listener while one is shown (null otherwise); setStatus and killProcess hand a
 * failure to it through FotaErrorHandler.
 */
public final class FotaStateManager {
    public static final Supplier<FotaErrorHandler.ErrorListener> instance = FotaErrorHandler.instance::getErrorListener;

    private FotaStateManager() {
    }

    public static void setStatus(FotaErrorCode errorCode) {
        FotaErrorHandler.notifyError(errorCode);
    }

    /**
     * Ends the running update for a reason given as a FotaErrorCode ordinal, e.g. 3 for a response
     * time out.
     */
    public static void killProcess(int reason) {
        FotaErrorHandler.notifyError(FotaErrorCode.values()[reason]);
    }
}
