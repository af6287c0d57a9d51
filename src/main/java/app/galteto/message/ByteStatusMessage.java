/*
 * Carries one byte each way: a received frame gives its first payload byte as status, and an
 * outgoing message sends value as its only payload byte.
 */
package app.galteto.message;

public final class ByteStatusMessage extends SppMessage {
    public int status;
    public byte value;

    public ByteStatusMessage(byte[] data) {
        super(data);
        this.status = getPayloadBuffer().get();
    }

    public ByteStatusMessage() {
        // value starts at 0, so a caller must set it before encoding to send anything else.
        super((byte) -70, true);
        this.value = 0;
    }

    @Override
    public final byte[] buildPayload() {
        byte current = this.value;
        return new byte[]{current};
    }
}
