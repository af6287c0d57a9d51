package piano;

/**
 * Payload builder of the settings messages: the byte writer with the append/build names they use.
 */
public final class PayloadBuilder extends ByteWriter {
    public PayloadBuilder(int capacity) {
        super(capacity);
    }

    public void appendByte(byte value) {
        putByte(value);
    }

    public byte[] build() {
        return toByteArray();
    }
}
