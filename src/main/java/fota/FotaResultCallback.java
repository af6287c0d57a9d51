package fota;

import log.FotaLog;

/**
 * What a request to the update agent does with its answer: the settings the agent reports on
 * success, or why the step failed. requestType names the request it was made for (0 the device
 * information, 1 the package installation).
 */
public abstract class FotaResultCallback {
    public final int requestType;

    public FotaResultCallback(int requestType) {
        this.requestType = requestType;
    }

    public abstract void onSuccess(FotaSettings fotaSettings);

    /** Sets the settings' request to INIT (10) and then hands the settings to onSuccess. */
    public void initialize(FotaSettings event) {
        FotaLog.info("set INIT");
        // K is set to 10 before onSuccess runs, so onSuccess sees it.
        event.updateRequest.K = 10;
        onSuccess(event);
    }

    public abstract void onFailure(FotaErrorCode fotaErrorCode);
}
