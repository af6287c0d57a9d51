package com.samsung.scsp.framework.core.network.okhttp;

import com.samsung.scsp.error.FaultBarrier;

import okhttp3.Call;

/** Stands in for the cloud SDK's closer of one in-flight OkHttp call (cancels it). */
public final class CallCloser implements FaultBarrier.ThrowableRunnable {
    private final Call call;

    public CallCloser(Call call) {
        this.call = call;
    }

    @Override
    public void run() {
        call.cancel();
    }
}
