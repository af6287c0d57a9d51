package app.galteto.message;

import java.nio.charset.StandardCharsets;

/**
 * DEBUG_SKU (34): asks the earbuds for the SKU of each bud. The reply carries the left and the
 * right SKU as two text fields of equal length, NUL padded; an empty field leaves its SKU null, as
 * does a request that timed out.
 */
public final class DebugSkuMessage extends SppMessage {
    public static final byte MSG_ID = 34;
    public String skuLeft;
    public String skuRight;

    public DebugSkuMessage() {
        super(MSG_ID);
    }

    public DebugSkuMessage(byte[] raw) {
        super(raw);
        byte[] payload = getPayload();
        if (payload == null || payload.length == 0) {
            return;
        }
        int half = payload.length / 2;
        this.skuLeft = text(payload, 0, half);
        this.skuRight = text(payload, half, payload.length);
    }

    private static String text(byte[] bytes, int from, int to) {
        int end = from;
        while (end < to && bytes[end] != 0) {
            end++;
        }
        return end == from ? null : new String(bytes, from, end - from, StandardCharsets.US_ASCII).trim();
    }
}
