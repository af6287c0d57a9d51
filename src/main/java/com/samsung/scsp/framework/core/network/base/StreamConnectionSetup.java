/*
 * Carries a request plus one extra object whose type depends on how the instance is used. As a
 * connection setter, the object must be a Network.StreamListener, and kind picks the call: 0
 * setupConnection, 1 setupConnectionWithBody, otherwise setupConnectionForStream, each given the
 * request, listener and connection. As a runnable, the object must instead be an ScspException
 * passed to notifyError, so each instance can serve only one of these roles.
 */
package com.samsung.scsp.framework.core.network.base;

import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.network.HttpRequest;
import com.samsung.scsp.framework.core.network.Network;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class StreamConnectionSetup implements NetworkImpl.ConnectionSetter, FaultBarrier.ThrowableRunnable {
    public final int kind;
    public final HttpRequest request;
    public final Object listener;

    public StreamConnectionSetup(HttpRequest request, Object listener, int kind) {
        this.kind = kind;
        this.request = request;
        this.listener = listener;
    }

    // Used as a runnable, the held object is the exception to report
    @Override
    public final void run() {
        NetworkImpl.notifyError(request, (ScspException) listener);
    }

    @Override
    public final void setup(HttpURLConnection conn) throws ScspException, IOException {
        switch (kind) {
            case 0 -> NetworkImpl.setupConnection(request, (Network.StreamListener) listener, conn);
            case 1 -> NetworkImpl.setupConnectionWithBody(request, (Network.StreamListener) listener, conn);
            default -> NetworkImpl.setupConnectionForStream(request, (Network.StreamListener) listener, conn);
        }
    }
}
