/*
 * Frames every redirect message as five leading bytes, a payload, and three trailing bytes.
 * Subclasses read their fields from the little-endian buffer over that payload.
 */
package redirect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import app.galteto.message.SppMessage;

public abstract class RedirectMsg extends SppMessage {

    public RedirectMsg(byte[] rawBytes) {
        super(rawBytes);
    }

    @Override
    public final byte[] getPayload() {
        if (rawBytes == null) {
            return null;
        }
        // Copies indices 5 up to length minus 3; a 20-byte frame gives a 12-byte array. A frame
        // under 8 bytes makes copyOfRange throw, because the end falls before the start.
        byte[] payload =
                Arrays.copyOfRange(rawBytes, 5, rawBytes.length - 2 - 1);
        return payload;

    }

    @Override
    public final ByteBuffer getPayloadBuffer() {
        if (rawBytes == null) {
            return null;
        }
        // Buffer position is 5 and its limit is length minus 3. For 20 raw bytes that means bytes
        // 5 to 16.
        ByteBuffer payloadBuffer =
                ByteBuffer.wrap(
                        rawBytes, 5, rawBytes.length - 2 - 1 - 5);
        // Byte order matters only for multi-byte reads; the single get() calls in subclasses are
        // unaffected.
        payloadBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return payloadBuffer;
    }
}
