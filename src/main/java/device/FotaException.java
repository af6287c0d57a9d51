package device;

import android.util.Log;

import log.FotaLog;

/**
 * A failure while the update agent loads or saves its records; report() writes it with its
 * stack to the update log.
 */
public final class FotaException extends Exception {
    public FotaException(String message) {
        super(message);
    }

    public FotaException(String message, Throwable cause) {
        super(message, cause);
    }

    public void report() {
        FotaLog.error(Log.getStackTraceString(this));
    }
}
