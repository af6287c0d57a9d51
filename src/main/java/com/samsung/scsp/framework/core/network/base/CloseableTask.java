/*
 * Wraps one object for two uses: as a runnable it closes the object as a Closeable, and as a
 * connection setter it passes the object as a String to NetworkImpl.setRequestMethod.
 */
package com.samsung.scsp.framework.core.network.base;

import com.samsung.scsp.error.FaultBarrier;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public final class CloseableTask implements NetworkImpl.ConnectionSetter, FaultBarrier.ThrowableRunnable {
    public final Object target;

    public CloseableTask(Object target) {
        this.target = target;
    }

    @Override
    public final void run() throws IOException {
        ((Closeable) target).close();
    }

    @Override
    public final void setup(HttpURLConnection conn) throws ProtocolException {
        NetworkImpl.setRequestMethod((String) target, conn);
    }
}
