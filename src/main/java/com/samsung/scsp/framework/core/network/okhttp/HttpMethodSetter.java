package com.samsung.scsp.framework.core.network.okhttp;

import okhttp3.Request;
import okhttp3.internal.Util;

// 0: HEAD, 1: GET, otherwise DELETE
public final class HttpMethodSetter implements OkHttpNetworkImpl.RequestSetter {
    public final int method;

    public HttpMethodSetter(int method) {
        this.method = method;
    }

    @Override
    public void setup(Request.Builder builder) {
        // GET and HEAD carry no body.
        switch (this.method) {
            case 1:
                builder.method("GET", null);
                return;
            case 0:
                builder.method("HEAD", null);
                return;
            default:
                // Any value other than 0 or 1 sends DELETE with an empty request body.
                builder.method("DELETE", Util.EMPTY_REQUEST);
                return;
        }
    }
}
