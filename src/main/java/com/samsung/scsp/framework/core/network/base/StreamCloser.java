/*
 * Closes a FileInputStream as a FaultBarrier runnable. PayloadWriterVisitorImpl passes kind 0
 * after a successful copy and 1 on the failure path, and either kind closes the stream.
 */
package com.samsung.scsp.framework.core.network.base;

import com.samsung.scsp.error.FaultBarrier;

import java.io.FileInputStream;
import java.io.IOException;

public final class StreamCloser implements FaultBarrier.ThrowableRunnable {
    public final int kind;
    public final FileInputStream stream;

    public StreamCloser(FileInputStream stream, int kind) {
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public final void run() throws IOException {
        if (kind != 0) {
            stream.close();
        } else {
            stream.close();
        }
    }
}
