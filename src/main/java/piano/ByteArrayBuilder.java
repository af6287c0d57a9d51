package piano;

/**
 * Payload builder of the hearing-check messages: the byte writer under the name they use.
 */
public final class ByteArrayBuilder extends ByteWriter {
    public ByteArrayBuilder(int capacity) {
        super(capacity);
    }
}
