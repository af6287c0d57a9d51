/*
 * Runs HTTP requests on a shared OkHttp client and streams responses back to callers. Each verb
 * method checks the closing flag, then calls execute with a RequestSetter that sets the method and
 * body on the Request.Builder: HttpMethodSetter for bodiless verbs, RequestStep for PUT, PATCH and
 * POST. execute checks network permission, copies headers and tracks the Call in callQueue while
 * it runs. It hands statuses that ResponseUtil.responsible accepts to the StreamListener, follows
 * redirects by recursion and sends other statuses to the error listener. close starts a thread
 * that walks callQueue under CLOSING_LOCK and closes the matching calls.
 */
package com.samsung.scsp.framework.core.network.okhttp;

import android.net.TrafficStats;
import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.ByteString;

import com.samsung.scsp.common.Holder;
import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.error.Logger;
import com.samsung.scsp.framework.core.DefaultErrorListener;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.listeners.NetworkStatusListener;
import com.samsung.scsp.framework.core.network.HttpRequest;
import com.samsung.scsp.framework.core.network.Network;
import com.samsung.scsp.framework.core.network.ResponseUtil;
import com.samsung.scsp.framework.core.util.ScspCorePreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;

public class OkHttpNetworkImpl implements Network {
    private final Logger logger = Logger.get("OkHttpClientImpl");
    private final Network.ErrorListener errorListener;
    private final OkHttpClient okHttpClient;
    /**
     * Holds the calls now executing. execute adds each Call before running it and removeCall drops
     * it in the finally block, so close sees only calls in flight. The concurrent queue lets close
     * iterate while other threads add and remove.
     */
    private final Queue<Call> callQueue;
    private final Object CLOSING_LOCK;
    /**
     * True only while closeMatching runs, and read and written under CLOSING_LOCK. Verb methods
     * called during that window fail with 80000000 instead of starting new calls.
     */
    private boolean isClosing;
    private final Predicate<String> networkPermission;
    /**
     * Closes every tracked call, because FilterPredicate kind 0 accepts all of them.
     */
    @Override
    public void close() {
        close(new FilterPredicate(0));
    }
    /**
     * hash is the id given to NetworkStatusListener.onStarted, which is the Call's hashCode, so a
     * caller can cancel just its own request.
     */
    @Override
    public void close(int hash) {
        close(call -> hashMatches(hash, call));
    }
    /**
     * Returns at once because the matching runs on a new CLOSE_NETWORK thread, so calls may still
     * be open when close returns.
     */
    private void close(Predicate<Call> predicate) {
        new Thread(() -> closeMatching(predicate), "CLOSE_NETWORK").start();
    }
    public OkHttpNetworkImpl(Predicate<String> networkPermission) {
        this.errorListener = new DefaultErrorListener();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The base client uses 60-second connect, read and write timeouts, and createCall compares
        // each request's timeout against this same 60_000 ms value.
        builder.connectTimeout(60_000, unit);
        builder.readTimeout(60_000, unit);
        builder.writeTimeout(60_000, unit);
        this.okHttpClient = builder.build();
        this.callQueue = new ConcurrentLinkedQueue();
        this.CLOSING_LOCK = new Object();
        this.isClosing = false;
        this.networkPermission = networkPermission;
    }
    private void closeMatching(Predicate<Call> predicate) {
        synchronized (this.CLOSING_LOCK) {
            this.isClosing = true;
            this.logger.i("close request by user.");
            for (Call call : callQueue) {
                logger.i("finding connection to close." + call.hashCode());
                if (predicate.test(call)) {
                    FaultBarrier.run(new CallCloser(call));
                    this.logger.i("Connection is closed by user.");
                }
            }
            this.isClosing = false;
        }
    }
    private Call createCall(HttpRequest httpRequest, Request request) {
        OkHttpClient okHttpClient = this.okHttpClient;
        int timeOut = httpRequest.getTimeOut();
        // Only a request whose timeout differs from 60_000 ms gets a derived client, and
        // newBuilder shares the base client's connection pool. For example, a 30_000 ms request
        // gets a client with 30-second connect, read and write timeouts for that one call.
        if (timeOut != 60_000) {
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            long l = timeOut;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            builder.connectTimeout(l, unit);
            builder.readTimeout(l, unit);
            builder.writeTimeout(l, unit);
            okHttpClient = builder.build();
        }
        return okHttpClient.newCall(request);
    }
    private void execute(HttpRequest httpRequest, RequestSetter set, Network.StreamListener streamListener) throws ScspException {
        // Permission is checked before the try block, so a denied URL throws without begin, error
        // or end being called on the request. After a redirect, the new location is checked again
        // on re-entry.
        if (!this.networkPermission.test(httpRequest.getUrl()))
            throw new ScspException(80300002, "Network is not allowed.");
        // Tags this thread's socket traffic with its thread id for Android TrafficStats
        // accounting.
        TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());
        FaultBarrier.run(new RequestStep(httpRequest, 3));
        // Headers pass through a HashMap first, so a repeated key keeps only its last value, and
        // the order used to send and log them is the map's order.
        HashMap<String, String> callHeaders = new HashMap<>();
        for (int i = 0, len = httpRequest.getHeaderCount(); i < len; i++) {
            callHeaders.put(httpRequest.getHeaderKey(i), httpRequest.getHeaderValue(i));
        }
        printHeader(httpRequest, callHeaders);
        this.logger.i(String.format("[%s][%s][%s][%s]",
                httpRequest.getName(),
                httpRequest.hashCode(),
                httpRequest.getUrl(),
                ScspCorePreferences.get().registrationId.get())
        );
        // The holders let the finally block reach the call and the response even when an exception
        // strikes before they are set.
        Holder callHolder = new Holder();
        Holder responseHolder = new Holder();
        try {
            Request.Builder request = new Request.Builder();
            request.url(httpRequest.getUrl());
            for (Map.Entry<String, String> e : callHeaders.entrySet()) {
                request.addHeader(e.getKey(), e.getValue());
            }
            // The setter runs after the URL and headers are set, so it only sets the method and
            // body. Body setup may open files and throw IOException, which lands in the Throwable
            // catch.
            set.setup(request);
            Call currentCall = createCall(httpRequest, request.build());
            callHolder.hold(currentCall);
            // The call is added before the blocking execute so close can find it while it waits;
            // the finally block removes it.
            callQueue.add(currentCall);
            this.logger.i("call is added.");
            NetworkStatusListener callbacks = httpRequest.getNetworkStatusListener();
            // The id passed to onStarted is the Call's hashCode, the same value that close(int)
            // matches.
            if (callbacks != null) callbacks.onStarted(currentCall.hashCode());
            Response networkResponse = currentCall.execute();
            responseHolder.hold(networkResponse);
            logger.d(() -> protocolText(networkResponse));
            int statusCode = networkResponse.code();
            // Case-insensitive keys let callers look up Content-Type as content-type. Null names
            // are filtered out and a synthetic HTTP_STATUS entry is added; for example, status 404
            // becomes ["404"].
            TreeMap<String, List<String>> originHeaders =
                    new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            originHeaders.putAll(
                    (Map) networkResponse.headers().names().stream()
                            .filter(new FilterPredicate(1))
                            .collect(Collectors.toMap(k -> k, new HeaderValuesMapper(networkResponse)))
            );
            originHeaders.put("HTTP_STATUS", Collections.singletonList(Integer.toString(statusCode)));
            logger.d(() -> formatHeadersText(networkResponse));
            boolean isSuccessful = ResponseUtil.responsible().test(statusCode);
            ResponseBody responseBody = networkResponse.body();
            InputStream responseStream = null;
            // On success the stream is handed over while the response is still open, and the
            // finally block closes the response once onStream returns, so the listener must finish
            // reading inside onStream. With no listener the body is closed unread.
            if (isSuccessful) {
                String gzip_head = networkResponse.header("Content-Encoding");
                if (responseBody != null) {
                    InputStream stream = responseBody.source().inputStream();
                    if (streamListener != null) {
                        // Decompresses only when Content-Encoding, trimmed and lowercased, equals
                        // gzip; for example " GZIP " counts. Any other or empty value passes the
                        // raw stream through.
                        responseStream = TextUtils.isEmpty(gzip_head) || !"gzip".equals(gzip_head.toLowerCase(Locale.getDefault()).trim()) ? stream : new GZIPInputStream(stream);
                        streamListener.onStream(httpRequest, originHeaders, responseStream);
                    }
                }
            } else {
                // The request's URL is overwritten with Location and execute runs again with the
                // same setter, so a POST body is built again from the request's content. begin
                // fires once per hop, and the first Call stays tracked until this frame's finally
                // block runs.
                if (ResponseUtil.redirected().test(statusCode)) {
                    String location = networkResponse.header("Location");
                    logger.i("[" + httpRequest.getName() + "][" + httpRequest.hashCode() + "][redirected]");
                    logger.d(() -> redirectText(httpRequest, location));
                    httpRequest.setUrl(location);
                    execute(httpRequest, set, streamListener);
                } else {
                    // Other statuses go to the error listener with the headers, the status and the
                    // body stream, which is read before finally closes the response.
                    if (responseBody != null)
                        responseStream = responseBody.source().inputStream();
                    errorListener.onError(httpRequest, originHeaders, statusCode, responseStream);
                }
            }
            // Reached only when nothing threw; failures skip end and report through the catch
            // blocks instead.
            FaultBarrier.run(new RequestStep(httpRequest, 5));
        } catch (ScspException e) {
            FaultBarrier.run(() -> reportError(httpRequest, e));
            throw e;
        } catch (Throwable e) {
            FaultBarrier.run(new RequestStep(httpRequest, 4));
            throw new ScspException(60000000, "IOException occurred during network use.", e);
        } finally {
            // On every exit path the response is closed first, and then the call leaves callQueue
            // and onClosed fires.
            FaultBarrier.run(new BodyCloser(responseHolder, 1), true);
            FaultBarrier.run(() -> removeCall(callHolder, httpRequest));
        }
    }
    /** Closes impl's tracked calls that predicate accepts (the body of close's thread). */
    public static void b(OkHttpNetworkImpl impl, Predicate<Call> predicate) {
        impl.closeMatching(predicate);
    }

    public static boolean acceptAll(Call call) {
        return true;
    }
    public static boolean hashMatches(int i, Call call) {
        return call.hashCode() == i;
    }
    /**
     * Used by BodyCloser; the holder must contain the Response that execute stored.
     */
    public static void closeResponse(Holder holder) {
        ((Response) holder.get()).close();
    }
    /**
     * Removes the exact Call object that execute added and reports its hashCode to onClosed, which
     * pairs with the onStarted id.
     */
    private void removeCall(Holder callHolder, HttpRequest request) {
        this.callQueue.remove(callHolder.get());
        this.logger.i("call is removed.");
        NetworkStatusListener callbacks = request.getNetworkStatusListener();
        if (callbacks != null) callbacks.onClosed(((Call) callHolder.get()).hashCode());
    }
    /**
     * PATCH sends only the content and content type of part 0.
     */
    public static void patchBody(HttpRequest request, Request.Builder builder) throws IOException {
        RequestBody requestBody = RequestBodyFactory.get(request, request.getContent(0), request.getContentType(0));
        builder.method("PATCH", requestBody);
    }

    /**
     * More than one part becomes a multipart/form-data body with a random UUID boundary. Each part
     * is built by RequestBodyFactory and gets its headers through HeaderAppender when it has any.
     * Otherwise part 0 is sent as a plain body; for example, 3 parts give a 3-part MultipartBody,
     * and 1 part gives that part's body alone.
     */
    public static void postBody(HttpRequest request, Request.Builder builder) throws IOException {
        int size = request.getPartCount();
        if (size > 1) {
            ByteString boundary = ByteString.encodeUtf8(UUID.randomUUID().toString());
            MediaType mediaType = MultipartBody.MIXED;
            List parts = new ArrayList<>();
            MediaType requestBodyType = MultipartBody.FORM;
            if (!"multipart".equals(requestBodyType.type()))
                throw new IllegalArgumentException(("multipart != " + requestBodyType).toString());
            for (int i = 0; i < size; i++) {
                Map headers = request.getPartHeaders(i);
                RequestBody requestBody =
                        RequestBodyFactory.get(request, request.getContent(i), request.getContentType(i));
                if (headers != null) {
                    Headers.Builder headersBuilder = new Headers.Builder();
                    headers.forEach(new HeaderAppender(headersBuilder));
                    parts.add(MultipartBody.Part.create(headersBuilder.build(), requestBody));
                } else {
                    parts.add(MultipartBody.Part.create(null, requestBody));
                }
            }
            if (parts.isEmpty()) throw new IllegalStateException("Multipart body must have at least one part.".toString());
            // List.copyOf makes the part list immutable before it is handed to MultipartBody.
            MultipartBody requestBody = new MultipartBody(boundary, requestBodyType, List.copyOf(parts));
            builder.method("POST", requestBody);
        } else {
            RequestBody requestBody = RequestBodyFactory.get(request, request.getContent(0), request.getContentType(0));
            builder.method("POST", requestBody);
        }
    }
    /**
     * Follows the same single-part rule as patchBody, using PUT.
     */
    public static void putBody(HttpRequest request, Request.Builder builder) throws IOException {
        RequestBody requestBody = RequestBodyFactory.get(request, request.getContent(0), request.getContentType(0));
        builder.method("PUT", requestBody);
    }
    private void printHeader(HttpRequest request, Map<String, String> headers) {
        logger.d(() -> headerLine(headers, request));
    }
    @Override
    public void delete(HttpRequest request, Network.StreamListener listener) throws ScspException {
        // The closing check holds CLOSING_LOCK only for the test. A close that starts after it
        // reaches this request only through close's walk of callQueue.
        synchronized (this.CLOSING_LOCK) {
            if (this.isClosing) throw new ScspException(80000000, "Network is closed, should open() first.");
        }
        // HttpMethodSetter value 2 falls to its default branch: DELETE with an empty body.
        execute(request, new HttpMethodSetter(2), listener);
    }
    @Override
    public void get(HttpRequest request, Network.StreamListener listener) throws ScspException {
        synchronized (this.CLOSING_LOCK) {
            if (this.isClosing) throw new ScspException(80000000, "Network is closed, should open() first.");
        }
        execute(request, new HttpMethodSetter(1), listener);
    }
    @Override
    public void head(HttpRequest request, Network.StreamListener listener) throws ScspException {
        synchronized (this.CLOSING_LOCK) {
            if (this.isClosing) throw new ScspException(80000000, "Network is closed, should open() first.");
        }
        execute(request, new HttpMethodSetter(0), listener);
    }
    @Override
    public void patch(HttpRequest request, Network.StreamListener listener) throws ScspException {
        synchronized (this.CLOSING_LOCK) {
            if (this.isClosing) throw new ScspException(80000000, "Network is closed, should open() first.");
        }
        // RequestStep kind 1 installs the PATCH body from part 0.
        execute(request, new RequestStep(request, 1), listener);
    }
    @Override
    public void post(HttpRequest request, Network.StreamListener listener) throws ScspException {
        synchronized (this.CLOSING_LOCK) {
            if (this.isClosing) throw new ScspException(80000000, "Network is closed, should open() first.");
        }
        execute(request, new RequestStep(request, 2), listener);
    }
    @Override
    public void put(HttpRequest request, Network.StreamListener listener) throws ScspException {
        synchronized (this.CLOSING_LOCK) {
            if (this.isClosing) throw new ScspException(80000000, "Network is closed, should open() first.");
        }
        execute(request, new RequestStep(request, 0), listener);
    }
    public interface RequestSetter {
        void setup(Request.Builder builder) throws IOException;
    }
    private static String protocolText(Response networkResponse) {
        return "protocol: " + networkResponse.protocol();
    }
    private static String formatHeadersText(Response networkResponse) {
        return String.format("header : %s", networkResponse.headers());
    }
    private static String redirectText(HttpRequest httpRequest, String location) {
        return "[" + httpRequest.getName() + "][" +
                httpRequest.hashCode() + "][" + location + "][redirected]";
    }
    /**
     * Joins the headers as key:value pairs separated by commas and trims the last comma. For
     * example, {A=1, B=2} gives "[name][hash][ header - A:1,B:2 ]" in map order, and an empty map
     * gives NONE.
     */
    private static String headerLine(Map<String, String> headers, HttpRequest httpRequest) {
        StringBuilder builder = new StringBuilder();
        for (String key : headers.keySet()) {
            builder
                    .append(key)
                    .append(':')
                    .append(headers.get(key))
                    .append(',');
        }
        if (builder.length() > 0) {
            return "[" + httpRequest.getName() + "][" + httpRequest.hashCode() + "][ header - " + builder.substring(0, builder.length()- 1) + " ]";
        }
        return "[" + httpRequest.getName() + "][" + httpRequest.hashCode() + "][ header - NONE]";
    }
    /**
     * Uses the same code, 60000000, as the ScspException that execute throws for unexpected
     * failures.
     */
    public static void reportIoError(HttpRequest httpRequest) {
        httpRequest.error(60000000);
    }
    public static void reportError(HttpRequest httpRequest, ScspException exception) {
        httpRequest.error(exception.rcode);
    }
}
