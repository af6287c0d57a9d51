/*
 * Links execute and HttpRequest. As a FaultBarrier runnable it fires the request's lifecycle
 * hooks, and as a RequestSetter it installs the method and body for PUT, PATCH or POST. execute
 * uses kind 3 before sending, 5 after a completed response and 4 on an unexpected failure, while
 * put, patch and post pass 0, 1 and 2.
 */
package com.samsung.scsp.framework.core.network.okhttp;

import okhttp3.Request;

import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.network.HttpRequest;

import java.io.IOException;

// run(): 3 begins the request, 4 reports an I/O error, otherwise ends it.
// setup(): 0 sets a PUT body, 1 a PATCH body, otherwise a POST body.
public final class RequestStep implements OkHttpNetworkImpl.RequestSetter, FaultBarrier.ThrowableRunnable {
    public final int kind;
    public final HttpRequest request;

    public RequestStep(HttpRequest httpRequest, int kind) {
        this.kind = kind;
        this.request = httpRequest;
    }

    @Override
    public void run() {
        int step = this.kind;
        HttpRequest httpRequest = this.request;
        switch (step) {
            case 3:
                httpRequest.begin();
                return;
            case 4:
                OkHttpNetworkImpl.reportIoError(httpRequest);
                return;
            // Kind 5 from execute lands here, after a response has been handled without an
            // exception.
            default:
                httpRequest.end();
                return;
        }
    }

    @Override
    public void setup(Request.Builder builder) throws IOException {
        int step = this.kind;
        HttpRequest httpRequest = this.request;
        switch (step) {
            case 0:
                OkHttpNetworkImpl.putBody(httpRequest, builder);
                return;
            case 1:
                OkHttpNetworkImpl.patchBody(httpRequest, builder);
                return;
            default:
                OkHttpNetworkImpl.postBody(httpRequest, builder);
                return;
        }
    }
}
