/*
 * Closes the okhttp Response stored in a Holder. execute runs it through FaultBarrier from its
 * finally block, so the body is released after both success and failure. Every kind value reaches
 * OkHttpNetworkImpl.closeResponse.
 */
package com.samsung.scsp.framework.core.network.okhttp;

import com.samsung.scsp.common.Holder;
import com.samsung.scsp.error.FaultBarrier;

public final class BodyCloser implements FaultBarrier.ThrowableRunnable {
    public final int kind;
    public final Holder holder;

    public BodyCloser(Holder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // com.samsung.scsp.error.FaultBarrier.ThrowableRunnable
    public void run() {
        switch (this.kind) {
            case 0:
                OkHttpNetworkImpl.closeResponse(this.holder);
                return;
            default:
                OkHttpNetworkImpl.closeResponse(this.holder);
                return;
        }
    }
}
