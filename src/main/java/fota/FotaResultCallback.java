package fota;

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

    public abstract void onFailure(FotaErrorCode fotaErrorCode);
}
