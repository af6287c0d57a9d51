package com.samsung.scsp.framework.core.network.okhttp;

import java.util.function.BiConsumer;

import okhttp3.Headers;

/** Stands in for the cloud SDK's copier of one part header into an OkHttp headers builder. */
public final class HeaderAppender implements BiConsumer<Object, Object> {
    private final Headers.Builder builder;

    public HeaderAppender(Headers.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Object key, Object value) {
        builder.add(String.valueOf(key), String.valueOf(value));
    }
}
