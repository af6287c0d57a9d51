/*
 * Builds an outgoing message whose payload is a single byte under a caller-chosen id; the
 * three-argument form passes true to the superclass constructor.
 */
package app.galteto.message;

public final class SingleValueMsg extends SppMessage {
    public final byte value;

    @Override
    public final byte[] buildPayload() {
        return new byte[]{this.value};
    }

    public SingleValueMsg(byte msgId, byte value) {
        super(msgId);
        this.value = value;
    }

    public SingleValueMsg(byte msgId, byte value, int variant) {
        super(msgId, true);
        this.value = value;
    }
}
