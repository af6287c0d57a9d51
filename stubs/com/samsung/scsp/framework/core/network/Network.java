package com.samsung.scsp.framework.core.network;

import com.samsung.scsp.framework.core.ScspException;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** Stands in for the cloud SDK's network interface: one method per HTTP verb, and close. */
public interface Network {
    /** Receives a successful response's headers and body stream. */
    interface StreamListener {
        void onStream(HttpRequest request, Map<String, List<String>> headers, InputStream body) throws ScspException;
    }

    /** Receives a failed response's status and body stream (null without a body). */
    interface ErrorListener {
        void onError(HttpRequest request, Map<String, List<String>> headers, int status, InputStream body) throws ScspException;
    }

    void close();

    void close(int hash);

    void get(HttpRequest request, StreamListener listener) throws ScspException;

    void post(HttpRequest request, StreamListener listener) throws ScspException;

    void put(HttpRequest request, StreamListener listener) throws ScspException;

    void delete(HttpRequest request, StreamListener listener) throws ScspException;

    void head(HttpRequest request, StreamListener listener) throws ScspException;

    void patch(HttpRequest request, StreamListener listener) throws ScspException;
}
