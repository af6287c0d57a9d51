package accessory.core;

import app.selloff.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The connect watchdog's timeout job: closes the connector's socket, so that a connect() that hangs
 * ends with an error (app.push.DispatchRunnable's kind 6).
 */
public final class SocketCloser implements Runnable {
    public final SocketConnector socketConnector;

    public SocketCloser(SocketConnector socketConnector) {
        this.socketConnector = socketConnector;
    }

    @Override
    public final void run() {
        SocketConnector socketConnector = this.socketConnector;
        Intrinsics.checkNotNullParameter(socketConnector, "this$0");
        // Closes the socket without letting a close failure propagate.
        DeviceUtils.closeQuietly(socketConnector.socket);
    }
}
