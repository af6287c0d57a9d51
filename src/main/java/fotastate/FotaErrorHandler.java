package fotastate;

import fota.FotaErrorCode;
import logging.AppLog;

/**
 * Hands a failed earbuds update step to the screen that listens for it. Without a listener the
 * error is only logged.
 */
public final class FotaErrorHandler {
    public static final FotaErrorHandler instance = new FotaErrorHandler();

    /** Told of each failure while an update screen is shown. */
    public interface ErrorListener {
        void onError(FotaErrorCode errorCode);
    }

    private volatile ErrorListener errorListener;

    private FotaErrorHandler() {
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public static void notifyError(FotaErrorCode errorCode) {
        AppLog.info("Piano_FotaErrorHandler", "notifyError() : " + errorCode);
        ErrorListener listener = instance.errorListener;
        if (listener != null) {
            listener.onError(errorCode);
        }
    }
}
