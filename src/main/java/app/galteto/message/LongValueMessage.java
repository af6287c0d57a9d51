/*
 * Builds a type 0xa7 request whose payload is a timestamp followed by a count.
 */
package app.galteto.message;

import piano.ByteWriter;

import java.nio.ByteBuffer;

public final class LongValueMessage extends SppMessage {

    public final int count;
    public final long timestamp;

    public LongValueMessage(long timestamp, int count) {
        super((byte) 0xa7);
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public byte[] buildPayload() {
        ByteWriter w = new ByteWriter(0);
        // The timestamp is written through a separate buffer set to the writer's byte order, so
        // both values use the same ordering.
        ByteBuffer tb = ByteBuffer.allocate(Long.BYTES);
        tb.order(w.order);
        tb.putLong(timestamp);
        w.putBuffer(tb);
        w.putInt(count);
        return w.toByteArray();
    }

}
