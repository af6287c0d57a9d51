/*
 * Sets paused when the first payload byte is 0. The empty constructor builds a type 0x3b request
 * with no payload.
 */
package app.galteto.message;

public final class ModeReplyMessage extends SppMessage {
    public boolean paused;

    public ModeReplyMessage(byte[] payload) {
        super(payload);
        paused = getPayloadBuffer().get() == 0;
    }

    public ModeReplyMessage() {
        super((byte) 0x3b);
    }
}
