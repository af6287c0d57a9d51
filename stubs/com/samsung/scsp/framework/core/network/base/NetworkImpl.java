/*
 * Runs each request on the calling thread through HttpURLConnection: execute refuses a URL the
 * permission predicate rejects (rcode 80300002), applies the request's timeout and headers, tracks
 * the connection until the finally block releases it, and lets the verb's setter set method and
 * body; IOExceptions become rcode 60000000.
 */
package com.samsung.scsp.framework.core.network.base;

import com.samsung.scsp.error.Logger;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.network.HttpRequest;
import com.samsung.scsp.framework.core.network.Network;
import com.samsung.scsp.framework.core.network.ResponseUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Predicate;

/**
 * Stands in for the cloud SDK's HttpURLConnection network: runs each request on the calling thread
 * against the request's own URL, only when the permission predicate allows that URL, and hands a
 * 2xx body to the stream listener. Open connections are tracked so close() can drop them.
 */
public class NetworkImpl implements Network {
    private static final Logger logger = Logger.get("NetworkImpl");
    private final Predicate<String> networkPermission;
    private final Queue<HttpURLConnection> connections = new ConcurrentLinkedQueue<>();

    /** Sets the method and body of a connection before it is opened. */
    public interface ConnectionSetter {
        void setup(HttpURLConnection connection) throws ScspException, IOException;
    }

    public NetworkImpl(Predicate<String> networkPermission) {
        this.networkPermission = networkPermission;
    }

    @Override
    public void close() {
        connections.removeIf(c -> { disconnectConnection(c); return true; });
    }

    @Override
    public void close(int hash) {
        // A connection matches when its hashCode equals the hash the status listener got in
        // onStarted.
        connections.removeIf(c -> matchesConnection(hash, c) && acceptsConnection(c) && disconnectAndTrue(c));
    }

    private static boolean disconnectAndTrue(HttpURLConnection c) {
        disconnectConnection(c);
        return true;
    }

    @Override public void get(HttpRequest r, StreamListener l) throws ScspException { execute(r, c -> setRequestMethod("GET", c), l); }
    @Override public void head(HttpRequest r, StreamListener l) throws ScspException { execute(r, c -> setRequestMethod("HEAD", c), l); }
    @Override public void delete(HttpRequest r, StreamListener l) throws ScspException { execute(r, c -> setRequestMethod("DELETE", c), l); }
    @Override public void post(HttpRequest r, StreamListener l) throws ScspException { execute(r, c -> { setRequestMethod("POST", c); writeBody(r, c); }, l); }
    @Override public void put(HttpRequest r, StreamListener l) throws ScspException { execute(r, c -> { setRequestMethod("PUT", c); writeBody(r, c); }, l); }

    @Override
    public void patch(HttpRequest r, StreamListener l) throws ScspException {
        // HttpURLConnection has no PATCH: it goes as POST with the usual override header.
        execute(r, c -> { setRequestMethod("POST", c); c.setRequestProperty("X-HTTP-Method-Override", "PATCH"); writeBody(r, c); }, l);
    }

    private void execute(HttpRequest request, ConnectionSetter setter, StreamListener listener) throws ScspException {
        if (!networkPermission.test(request.getUrl())) {
            throw new ScspException(80300002, "Network is not allowed.");
        }
        request.begin();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(request.getTimeOut());
            connection.setReadTimeout(request.getTimeOut());
            for (int i = 0; i < request.getHeaderCount(); i++) {
                connection.setRequestProperty(request.getHeaderKey(i), request.getHeaderValue(i));
            }
            connections.add(connection);
            if (request.getNetworkStatusListener() != null) {
                request.getNetworkStatusListener().onStarted(connection.hashCode());
            }
            setter.setup(connection);
            logger.d(() -> describeRequest(request, "connect"));
            setupConnection(request, listener, connection);
            request.end();
        } catch (ScspException e) {
            notifyError(request, e);
            throw e;
        } catch (IOException e) {
            request.error(60000000);
            throw new ScspException(60000000, "IOException occurred during network use.", e);
        } finally {
            if (connection != null) {
                connections.remove(connection);
                releaseConnection(connection);
                if (request.getNetworkStatusListener() != null) {
                    request.getNetworkStatusListener().onClosed(connection.hashCode());
                }
            }
        }
    }

    /**
     * A body goes out only when part 0 is a String, as UTF-8 with its content type if one is set;
     * other content, or no part, sends nothing.
     */
    private static void writeBody(HttpRequest request, HttpURLConnection connection) throws IOException {
        Object content = request.getContent(0);
        if (content instanceof String) {
            connection.setDoOutput(true);
            if (request.getContentType(0) != null) {
                connection.setRequestProperty("Content-Type", request.getContentType(0));
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(((String) content).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    public static void setRequestMethod(String method, HttpURLConnection connection) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    public static boolean matchesConnection(int hash, HttpURLConnection connection) {
        return connection.hashCode() == hash;
    }

    public static void releaseConnection(HttpURLConnection connection) {
        closeConnectionStream(connection);
        disconnectConnection(connection);
    }

    public static void closeConnectionStream(HttpURLConnection connection) {
        try {
            InputStream in = connection.getErrorStream();
            if (in != null) in.close();
        } catch (IOException ignored) {
        }
    }

    public static void disconnectConnection(HttpURLConnection connection) {
        connection.disconnect();
    }

    public static void handleRequest(HttpRequest request) {
        request.end();
    }

    /** Headers with a name (the status line has none) are passed on. */
    public static boolean acceptsHeaderEntry(Map.Entry entry) {
        return entry.getKey() != null;
    }

    public static boolean acceptsConnection(HttpURLConnection connection) {
        return connection != null;
    }

    public static boolean acceptsValue(String value) {
        return value != null && !value.isEmpty();
    }

    public static String describeRequest(HttpRequest request, String text) {
        return "[" + request.getName() + "][" + request.hashCode() + "][" + text + "]";
    }

    public static String describeHeaders(Map headers, HttpRequest request) {
        return "[" + request.getName() + "][" + request.hashCode() + "][ header - " + headers + " ]";
    }

    public static void notifyError(HttpRequest request, ScspException exception) {
        request.error(exception.rcode);
    }

    public static void setupConnection(HttpRequest request, StreamListener listener, HttpURLConnection connection) throws ScspException, IOException {
        int status = connection.getResponseCode();
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
            if (acceptsHeaderEntry(e)) headers.put(e.getKey(), e.getValue());
        }
        headers.put("HTTP_STATUS", Collections.singletonList(Integer.toString(status)));
        // Any non-2xx status throws with that status as rcode before the body is read;
        // HttpURLConnection follows redirects by default, so a 3xx arrives here only when it did
        // not follow one.
        if (!ResponseUtil.responsible().test(status)) {
            throw new ScspException(status, "HTTP status " + status);
        }
        if (listener != null) {
            try (InputStream in = connection.getInputStream()) {
                listener.onStream(request, headers, in);
            }
        }
    }

    public static void setupConnectionWithBody(HttpRequest request, StreamListener listener, HttpURLConnection connection) throws ScspException, IOException {
        writeBody(request, connection);
        setupConnection(request, listener, connection);
    }

    public static void setupConnectionForStream(HttpRequest request, StreamListener listener, HttpURLConnection connection) throws ScspException, IOException {
        connection.setDoInput(true);
        setupConnection(request, listener, connection);
    }
}
