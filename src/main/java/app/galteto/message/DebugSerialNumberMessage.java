package app.galteto.message;

import java.nio.charset.StandardCharsets;

/**
 * The earbuds' answer to the serial number request (StatusRequestMessage, 41): the serial number
 * of each bud as two text fields of equal length, left then right, NUL padded; an empty field
 * leaves its serial number null.
 */
public final class DebugSerialNumberMessage extends SppMessage {
    public String serialNumberLeft;
    public String serialNumberRight;

    public DebugSerialNumberMessage(byte[] raw) {
        super(raw);
        byte[] payload = getPayload();
        if (payload == null || payload.length == 0) {
            return;
        }
        int half = payload.length / 2;
        this.serialNumberLeft = text(payload, 0, half);
        this.serialNumberRight = text(payload, half, payload.length);
    }

    private static String text(byte[] bytes, int from, int to) {
        int end = from;
        while (end < to && bytes[end] != 0) {
            end++;
        }
        return end == from ? null : new String(bytes, from, end - from, StandardCharsets.US_ASCII).trim();
    }
}
