/*
 * Sends one request to the configured server, keeping the request URL's raw path and query but
 * replacing its scheme, host and port with the server setting. It then reads the whole reply and
 * wraps the status, body and any error code into an HttpResponse. All the work is done in the
 * single static execute method, and its only shared state is the constant tag and the compiled
 * pattern. A failure is logged and gives null, and an opened connection is disconnected in the
 * finally block.
 */
package app.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.HttpRequest;
import app.network.HttpResponse;

/**
 * Sends the update and sign-on server requests. The server is a setting: the system property
 * {@code app.server.url} (scheme, host and port) takes the place of the request URL's own host;
 * without it nothing is sent and execute returns null.
 */
public abstract class AgeUtils {
    private static final String TAG = "Piano_HttpExecutor";
    /**
     * Captures the first run of non-space text inside a code element, so "<code> E42 </code>"
     * yields "E42".
     */
    private static final Pattern ERROR_CODE = Pattern.compile("<code>\\s*([^<\\s]+)\\s*</code>");

    /** Sends the request and reads the whole answer; null when no server is set or the send fails. */
    public static HttpResponse execute(HttpRequest request) {
        String server = System.getProperty("app.server.url");
        if (server == null || server.isEmpty()) {
            Log.i(TAG, "execute() : no server set, not sent");
            return null;
        }
        HttpURLConnection connection = null;
        try {
            URI target = URI.create(request.url);
            String path = target.getRawPath() + (target.getRawQuery() != null ? "?" + target.getRawQuery() : "");
            connection = (HttpURLConnection) new URL(server.replaceAll("/+$", "") + path).openConnection();
            connection.setRequestMethod(request.method);
            connection.setConnectTimeout(30_000);
            connection.setReadTimeout(30_000);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = "";
            // getErrorStream can return null when the server sends no body, so the body stays
            // empty.
            if (in != null) {
                try (InputStream stream = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    stream.transferTo(out);
                    body = out.toString(StandardCharsets.UTF_8);
                }
            }
            String errorCode = null;
            // Any status other than 200 is searched, including other 2xx codes.
            if (status != 200) {
                Matcher m = ERROR_CODE.matcher(body);
                errorCode = m.find() ? m.group(1) : null;
            }
            return new HttpResponse(status, body, errorCode);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "execute() : " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
