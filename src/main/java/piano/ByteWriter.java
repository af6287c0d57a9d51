package piano;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Growing byte buffer for an outgoing message payload. Numbers go out in the protocol's byte
 * order, low byte first, the order the messages read their payloads back in.
 */
public class ByteWriter {
    public final ByteOrder order = ByteOrder.LITTLE_ENDIAN;
    private final ByteArrayOutputStream out;

    public ByteWriter(int capacity) {
        out = new ByteArrayOutputStream(Math.max(capacity, 16));
    }

    public final void putByte(byte value) {
        out.write(value);
    }

    public final void putShort(short value) {
        out.write(value);
        out.write(value >> 8);
    }

    public final void putInt(int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >> (8 * i));
        }
    }

    /** Appends the bytes of the buffer from its start up to its position. */
    public final void putBuffer(ByteBuffer buffer) {
        out.write(buffer.array(), buffer.arrayOffset(), buffer.position());
    }

    public final void writeByte(byte value) {
        putByte(value);
    }

    public final void writeShort(short value) {
        putShort(value);
    }

    public final void writeInt(int value) {
        putInt(value);
    }

    /** A string goes out as one length byte and then its UTF-8 bytes, as names arrive. */
    public final void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public final byte[] toByteArray() {
        return out.toByteArray();
    }
}
