/*
 * Runs one of three NetworkImpl actions on a held HttpURLConnection as a FaultBarrier runnable,
 * chosen by kind: 0 releases the connection, 1 closes its stream, and any other value disconnects
 * it.
 */
package com.samsung.scsp.framework.core.network.base;

import com.samsung.scsp.error.FaultBarrier;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class ConnectionTask implements FaultBarrier.ThrowableRunnable {
    public final int kind;
    public final HttpURLConnection connection;

    public ConnectionTask(int kind, HttpURLConnection connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final void run() throws IOException {
        switch (kind) {
            case 0 -> NetworkImpl.releaseConnection(connection);
            case 1 -> NetworkImpl.closeConnectionStream(connection);
            default -> NetworkImpl.disconnectConnection(connection);
        }
    }
}
