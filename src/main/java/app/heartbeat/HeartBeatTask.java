/*
 * Background job that HeartBeatController submits to its executor, with the job chosen by kind.
 * Kind 0 takes every stored heartbeat, clears the store, and returns a gzip-compressed,
 * Base64-encoded JSON payload. Any other kind stores one heartbeat for the current user agent and
 * time and returns null. Both branches lock the controller, the same lock that recordUsage takes.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.platforminfo.UserAgentPublisher;

public final class HeartBeatTask implements Callable {
    public final int kind;
    public final HeartBeatController heartBeatController;

    public HeartBeatTask(HeartBeatController heartBeatController, int kind) {
        this.kind = kind;
        this.heartBeatController = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0: {
                HeartBeatController controller = this.heartBeatController;
                synchronized (controller) {
                    NotificationId storage = (NotificationId) controller.store.get();
                    ArrayList list = storage.getAllHeartBeats();
                    // Reading and clearing under one lock means a heartbeat stored concurrently
                    // lands either in this list or in the store afterwards, never between the two
                    // calls.
                    storage.clearHeartBeats();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        HeartBeatResult result = (HeartBeatResult) list.get(i);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", result.userAgent);
                        // Produces entries such as {"agent":"a/1","dates":[...]} inside
                        // {"heartbeats":[...],"version":"2"}.
                        entry.put("dates", new JSONArray(result.usedDates));
                        array.put(entry);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", array);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    // 11 = Base64 URL_SAFE | NO_WRAP | NO_PADDING
                    try (Base64OutputStream base64Stream = new Base64OutputStream(byteStream, 11)) {
                        // gzip is inside Base64, so bytes are compressed first and then encoded.
                        // Closing the inner stream writes the gzip trailer, and closing the outer
                        // one writes the final Base64 characters, so byteStream is complete only
                        // after both blocks end.
                        try (OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                            gzipStream.write(payload.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is ASCII, so decoding it as UTF-8 is exact.
                    return byteStream.toString("UTF-8");
                }
            }
            default: {
                HeartBeatController controller = this.heartBeatController;
                synchronized (controller) {
                    NotificationId storage = (NotificationId) controller.store.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The user agent comes from the provider supplier, which must yield a
                    // UserAgentPublisher or the cast throws.
                    storage.storeHeartBeat(((UserAgentPublisher) controller.provider.get()).getUserAgent(), currentTimeMillis);
                }
                return null;
            }
        }
    }
}
