/*
 * Keeps a back-reference to the ConnectionSession that created it.
 */
package app.fota;

public final class ConnectionCallback {

    public final ConnectionSession controller;

    public ConnectionCallback(ConnectionSession controller) {
        this.controller = controller;
    }
}
