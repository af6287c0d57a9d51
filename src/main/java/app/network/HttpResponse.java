package app.network;

/**
 * A server's answer: the HTTP status, the body text and, for a failed request, the server's
 * error code read from the body (null when it has none).
 */
public final class HttpResponse {
    public final int statusCode;
    public final String body;
    public final String errorCode;

    public HttpResponse(int statusCode, String body, String errorCode) {
        this.statusCode = statusCode;
        this.body = body;
        this.errorCode = errorCode;
    }
}
