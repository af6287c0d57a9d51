package com.samsung.scsp.framework.core.network.base;

import com.samsung.scsp.framework.core.network.HttpRequest;

/**
 * Stands in for the cloud SDK's upload payload: what is sent (a String, File or FileInputStream),
 * where it is written, the request it belongs to, how much of it to send (length, 0 for all) and
 * how much has gone so far.
 */
public class Payload<T> {
    public final Object content;
    public final T output;
    public final HttpRequest httpRequest;
    public final long length;
    public long transferred;

    public Payload(Object content, T output, HttpRequest httpRequest, long length, long transferred) {
        this.content = content;
        this.output = output;
        this.httpRequest = httpRequest;
        this.length = length;
        this.transferred = transferred;
    }
}
