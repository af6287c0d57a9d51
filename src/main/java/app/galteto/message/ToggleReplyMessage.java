/*
 * Sets muted when the first payload byte is 0. The empty constructor builds a type 0x37 request
 * with no payload.
 */
package app.galteto.message;

public final class ToggleReplyMessage extends SppMessage {
    public boolean muted;

    public ToggleReplyMessage(byte[] payload) {
        super(payload);
        muted = getPayloadBuffer().get() == 0;
    }

    public ToggleReplyMessage() {
        super((byte) 0x37);
    }
}
