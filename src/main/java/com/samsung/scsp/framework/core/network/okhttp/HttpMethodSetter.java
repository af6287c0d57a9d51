package com.samsung.scsp.framework.core.network.okhttp;

import cn.c0_2;

// 0: HEAD, 1: GET, otherwise DELETE
public final class HttpMethodSetter implements OkHttpNetworkImpl.RequestSetter {
    public final int method;

    public HttpMethodSetter(int method) {
        this.method = method;
    }

    @Override
    public void setup(c0_2 builder) {
        // GET and HEAD carry no body.
        switch (this.method) {
            case 1:
                builder.c("GET", null);
                return;
            case 0:
                builder.c("HEAD", null);
                return;
            default:
                // Any value other than 0 or 1 sends DELETE with dn.b_2.d as the body.
                builder.c("DELETE", dn.b_2.d);
                return;
        }
    }
}
