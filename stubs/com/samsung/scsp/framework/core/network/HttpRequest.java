/*
 * Only the constructor and setUrl set fields, so headers and parts stay empty, timeout stays 60000
 * ms, range, length and listeners stay zero or null, and part getters give null for any
 * non-negative index.
 */
package com.samsung.scsp.framework.core.network;

import com.samsung.scsp.framework.core.listeners.NetworkStatusListener;
import com.samsung.scsp.framework.core.listeners.ProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the cloud SDK's request description: name, URL, timeout, headers, body parts
 * (String, File or FileInputStream content with a content type), range and listeners; begin, end
 * and error record the request's course.
 */
public class HttpRequest {
    private final String name;
    private String url;
    private int timeOut = 60_000;
    private final List<String[]> headers = new ArrayList<>();
    private final List<Object[]> parts = new ArrayList<>();
    private long range;
    private long length;
    private NetworkStatusListener networkStatusListener;
    private ProgressListener progressListener;
    private long startedAt;
    private long endedAt;
    private int errorCode;

    public HttpRequest(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getTimeOut() { return timeOut; }
    public int getHeaderCount() { return headers.size(); }
    public String getHeaderKey(int i) { return headers.get(i)[0]; }
    public String getHeaderValue(int i) { return headers.get(i)[1]; }
    public int getPartCount() { return parts.size(); }
    public Object getContent(int i) { return i < parts.size() ? parts.get(i)[0] : null; }
    public String getContentType(int i) { return i < parts.size() ? (String) parts.get(i)[1] : null; }
    @SuppressWarnings("unchecked")
    public Map<String, String> getPartHeaders(int i) { return i < parts.size() ? (Map<String, String>) parts.get(i)[2] : null; }
    public long getRange() { return range; }
    public long getLength() { return length; }
    public NetworkStatusListener getNetworkStatusListener() { return networkStatusListener; }
    public ProgressListener getProgressListener() { return progressListener; }

    public void begin() { startedAt = System.currentTimeMillis(); }
    public void end() { endedAt = System.currentTimeMillis(); }
    public void error(int rcode) { errorCode = rcode; endedAt = System.currentTimeMillis(); }
}
