package com.samsung.scsp.framework.core.network;

import java.util.function.Predicate;

/** Stands in for the cloud SDK's HTTP status tests: 2xx is a success, 3xx a redirect. */
public final class ResponseUtil {
    private ResponseUtil() {
    }

    public static Predicate<Integer> responsible() {
        return code -> code >= 200 && code < 300;
    }

    public static Predicate<Integer> redirected() {
        return code -> code >= 300 && code < 400;
    }
}
