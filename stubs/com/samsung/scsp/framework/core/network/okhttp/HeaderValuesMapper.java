package com.samsung.scsp.framework.core.network.okhttp;

import java.util.List;
import java.util.function.Function;

import okhttp3.Response;

/** Stands in for the cloud SDK's mapper from a header name to all its values in a response. */
public final class HeaderValuesMapper implements Function<String, List<String>> {
    private final Response response;

    public HeaderValuesMapper(Response response) {
        this.response = response;
    }

    @Override
    public List<String> apply(String name) {
        return response.headers(name);
    }
}
