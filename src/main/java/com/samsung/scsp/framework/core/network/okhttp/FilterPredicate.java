package com.samsung.scsp.framework.core.network.okhttp;

import java.util.Objects;
import java.util.function.Predicate;

// 0: accepts every call, otherwise accepts non-null header names
public final class FilterPredicate implements Predicate {
    /**
     * Kind must match the tested object: 0 expects an okhttp3.Call and any other kind a String, or the
     * cast throws ClassCastException.
     */
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return OkHttpNetworkImpl.acceptAll((okhttp3.Call) obj);
            default:
                return Objects.nonNull((String) obj);
        }
    }
}
