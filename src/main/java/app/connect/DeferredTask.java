/*
 * Runnable that picks one of three deferred actions by taskId and casts target to match. Id 0
 * reports a ConnectionResult with code 4 to a ServiceClient's failure callback, and 1 flushes an
 * ApiEntry. Any other id logs that a PreviewRepository's client is disconnecting after sign-out.
 */
package app.connect;

import common.ApiClient;

import com.google.android.gms.common.ConnectionResult;

public final class DeferredTask implements Runnable {
    public final int taskId;
    public final Object target;

    public DeferredTask(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ServiceClient serviceClient = (ServiceClient) obj;
                serviceClient.failureCallback.onFailure(new ConnectionResult(4));
                return;
            case 1:
                ((ApiEntry) obj).flush();
                return;
            default:
                ApiClient baseGmsClient = ((PreviewRepository) obj).entry.client;
                baseGmsClient.log(baseGmsClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
