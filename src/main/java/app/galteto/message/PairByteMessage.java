/*
 * Reads two signed payload bytes as the left level and then the right level, so a byte above 0x7F
 * gives a negative level.
 */
package app.galteto.message;

import java.nio.ByteBuffer;

public final class PairByteMessage extends SppMessage {
    public final int leftLevel;
    public final int rightLevel;

    public PairByteMessage(byte[] payload) {
        super(payload);
        ByteBuffer buffer = getPayloadBuffer();
        leftLevel = buffer.get();
        rightLevel = buffer.get();
    }
}
