/*
 * Parses an acknowledgement frame by reading past two payload bytes without keeping them, and
 * encodes as the fixed one-byte payload {1}.
 */
package app.galteto.message;

import java.nio.ByteBuffer;

public final class AckMessage extends SppMessage {
    public AckMessage(byte[] data) {
        super(data);
        ByteBuffer payloadBuffer = this.getPayloadBuffer();
        payloadBuffer.get();
        payloadBuffer.get();
    }

    @Override
    public final byte[] buildPayload() {
        byte[] payload = new byte[1];
        payload[0] = 1;
        return payload;
    }
}
