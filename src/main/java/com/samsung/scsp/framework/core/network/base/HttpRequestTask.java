/*
 * Runs one step of a request's lifecycle as a FaultBarrier runnable: action 0 calls begin, 1 calls
 * end, and any other value hands the request to NetworkImpl.handleRequest.
 */
package com.samsung.scsp.framework.core.network.base;

import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.network.HttpRequest;

public final class HttpRequestTask implements FaultBarrier.ThrowableRunnable {
    public final int action;
    public final HttpRequest request;

    public HttpRequestTask(HttpRequest request, int action) {
        this.action = action;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> request.begin();
            case 1 -> request.end();
            default -> NetworkImpl.handleRequest(request);
        }
    }
}
