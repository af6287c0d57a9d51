/*
 * Parses a usage report into a map from key to value, or builds a type 64 reply with the timing
 * flag and a one-byte error code. The received payload is a count byte followed by that many
 * 9-byte entries.
 */
package app.galteto.message;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.accessory.obsato.Application;
import logging.AppLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class UsageReportMessage extends SppMessage {
    public final HashMap usageMap = new HashMap();
    public final byte errorCode;

    public UsageReportMessage(byte[] payload) {
        super(payload);
        usageMap.clear();
        ByteBuffer buffer = getPayloadBuffer();
        // The count is read unsigned, so it runs from 0 to 255.
        int count = buffer.get() & 255;
        // Each entry is a 5-byte key and a 4-byte value, so a count of 2 needs exactly 18 bytes
        // left. Any other length sets error 1 and leaves the map empty.
        if (buffer.remaining() != count * 9) {
            errorCode = 1;
            Log.e("Piano_MsgUsageReport", "MsgUsageReport : Buffer length error !!!");
            if (Application.isDebuggable) {
                // In debuggable builds the length error is also shown as a toast, posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new ToastRunnable("MsgUsageReport : Buffer length error !!!", 0));
            }
        } else {
            byte[] keyBytes = new byte[5];
            int cc;
            for (int j = 0; j < count; j++) {
                for (cc = 0; cc < 5; cc++) {
                    keyBytes[cc] = buffer.get();
                }
                StringBuilder sb = new StringBuilder();
                for (byte element : keyBytes) {
                    // A key ends at its first zero byte, so a shorter key is padded with zeros
                    // inside its five bytes.
                    if (element == 0) {
                        break;
                    }
                    sb.append((char) ((short) element & 0xFFFF));
                }
                String key = sb.toString();
                Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
                // The mask reads the value as unsigned, so the bytes FF FF FF FF give 4294967295,
                // not -1.
                long value = (long) buffer.getInt() & 0xffffffffL;
                AppLog.log("Piano_MsgUsageReport", "key = " + key + ", value = " + value);
                // A repeated key overwrites the earlier value.
                usageMap.put(key, value);
            }
            errorCode = 0;

        }
    }

    public UsageReportMessage(byte errorCode) {
        super((byte) 64, true);
        this.errorCode = errorCode;
    }

    @Override
    public byte[] buildPayload() {
        return new byte[]{this.errorCode};
    }
}
