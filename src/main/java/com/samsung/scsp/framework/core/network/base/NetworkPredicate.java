/*
 * Adapts three NetworkImpl checks to a Predicate, where kind fixes what the tested object must be:
 * a map entry for 0, an HttpURLConnection for 1, and a String otherwise. Any other object fails
 * the cast.
 */
package com.samsung.scsp.framework.core.network.base;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.function.Predicate;

public final class NetworkPredicate implements Predicate {
    public final int kind;

    public NetworkPredicate(int kind) {
        this.kind = kind;
    }

    // Selects the NetworkImpl check by kind
    @Override
    public final boolean test(Object object) {
        return switch (kind) {
            case 0 -> NetworkImpl.acceptsHeaderEntry((Map.Entry) object);
            case 1 -> NetworkImpl.acceptsConnection((HttpURLConnection) object);
            default -> NetworkImpl.acceptsValue((String) object);
        };
    }
}
