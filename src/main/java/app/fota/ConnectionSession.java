/*
 * Pairs a FotaCallback slot with a ConnectionCallback that points back to this same session.
 */
package app.fota;

import fota.FotaCallback;

public final class ConnectionSession {

    public FotaCallback resultCallback;
    public final ConnectionCallback connectionCallback;

    public ConnectionSession() {
        this.connectionCallback = new ConnectionCallback(this);
    }
}
