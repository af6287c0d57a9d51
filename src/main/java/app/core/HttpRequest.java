package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One request to the update and sign-on servers: URL, method ("GET", "POST" ...), body (null
 * when there is none) and the headers to send.
 */
public final class HttpRequest {
    public final String url;
    public final String method;
    public String body;
    public final Map<String, String> headers = new HashMap<>();

    public HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }
}
