package com.samsung.scsp.framework.core;

import com.samsung.scsp.common.Holder;
import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.network.HttpRequest;
import com.samsung.scsp.framework.core.network.Network;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the cloud SDK's default error listener: a failed response becomes an
 * ScspException with the result code and message of its JSON body ({"rcode", "rmsg"}), or the
 * HTTP status and the body's text when the body holds none.
 */
public class DefaultErrorListener implements Network.ErrorListener {

    /** Reads the whole stream as UTF-8 text into holder. */
    public static void readErrorStream(Holder holder, InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        holder.hold(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    @Override
    public void onError(HttpRequest request, Map<String, List<String>> headers, int status, InputStream body)
            throws ScspException {
        Holder<String> text = new Holder<>();
        if (body != null) {
            FaultBarrier.run(() -> readErrorStream(text, body));
        }
        String message = text.get() == null ? "" : text.get();
        int rcode = status;
        try {
            JSONObject json = new JSONObject(message);
            rcode = json.optInt("rcode", status);
            message = json.optString("rmsg", message);
        } catch (Exception notJson) {
            // The body is not JSON: the status and the text stand.
        }
        throw new ScspException(rcode, message);
    }
}
