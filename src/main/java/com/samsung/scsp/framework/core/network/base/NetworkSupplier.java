/*
 * Defers a NetworkImpl describe call until get is called. The constructor taking a String sets
 * kind 0 and passes the request and that string to describeRequest. The constructor taking a
 * HashMap sets kind 1 and passes the map and request to describeHeaders.
 */
package com.samsung.scsp.framework.core.network.base;

import com.samsung.scsp.framework.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class NetworkSupplier implements Supplier {
    public final int kind;
    public final HttpRequest request;
    public final Object value;

    public NetworkSupplier(HttpRequest req, String value) {
        this.kind = 0;
        this.request = req;
        this.value = value;
    }

    public NetworkSupplier(HashMap map, HttpRequest req) {
        this.kind = 1;
        this.value = map;
        this.request = req;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            case 0 -> NetworkImpl.describeRequest(request, (String) value);
            default -> NetworkImpl.describeHeaders((Map) value, request);
        };
    }
}
