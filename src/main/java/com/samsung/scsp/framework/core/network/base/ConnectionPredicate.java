package com.samsung.scsp.framework.core.network.base;


import com.samsung.scsp.framework.core.network.okhttp.OkHttpNetworkImpl;

import java.net.HttpURLConnection;
import java.util.function.Predicate;

/**
 * kind 0 expects an HttpURLConnection and any other kind expects an OkHttp Call. Any other
 * object fails the cast.
 */
public final class ConnectionPredicate implements Predicate {
    public final int kind;
    public final int value;

    /**
     * The value comes first and kind second in the argument list.
     */
    public ConnectionPredicate(int h, int kind) {
        this.kind = kind;
        this.value = h;
    }

    @Override
    public final boolean test(Object object) {
        return switch (kind) {
            case 0 -> NetworkImpl.matchesConnection(value, (HttpURLConnection) object);
            default -> OkHttpNetworkImpl.hashMatches(value, (okhttp3.Call) object);
        };
    }
}
