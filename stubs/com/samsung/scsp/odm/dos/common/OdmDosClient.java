package com.samsung.scsp.odm.dos.common;

import com.samsung.scsp.framework.core.ScspException;
import com.samsung.wearable.cloudhelper.scsp.pam.AccessManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stands in for the transport of the cloud content SDK: a GET against the server that the
 * AccessManager setting names, with the etag and target header fields as request headers.
 */
public final class OdmDosClient {
    /** One response: status, etag and body bytes (empty for 304). */
    public static final class Reply {
        public int status;
        public String etag;
        public byte[] body = new byte[0];
    }

    private OdmDosClient() {
    }

    public static Reply get(String pathOrUrl, String etag, Map<String, String> headers) throws ScspException {
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : AccessManager.getServerUrl() + pathOrUrl;
        if (!url.startsWith(AccessManager.getServerUrl())) {
            throw new ScspException(80300002, "Network is not allowed.");
        }
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(60_000);
            c.setReadTimeout(60_000);
            if (AccessManager.getAppId() != null) c.setRequestProperty("x-sc-app-id", AccessManager.getAppId());
            if (etag != null && !etag.isEmpty()) c.setRequestProperty("If-None-Match", etag);
            if (headers != null) { final HttpURLConnection hc = c; headers.forEach((k, v) -> { if (v != null) hc.setRequestProperty("x-sc-" + k, v); }); }
            Reply reply = new Reply();
            reply.status = c.getResponseCode();
            reply.etag = c.getHeaderField("ETag");
            if (reply.status >= 400) {
                throw new ScspException(reply.status, "HTTP status " + reply.status);
            }
            if (reply.status == 200) {
                try (InputStream in = c.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    in.transferTo(out);
                    reply.body = out.toByteArray();
                }
            }
            return reply;
        } catch (IOException e) {
            throw new ScspException(60000000, "IOException occurred during network use.", e);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    public static void write(byte[] body, String path) throws ScspException {
        try (OutputStream out = new java.io.FileOutputStream(path)) {
            out.write(body);
        } catch (IOException e) {
            throw new ScspException(60000000, "IOException occurred while writing " + path, e);
        }
    }
}
