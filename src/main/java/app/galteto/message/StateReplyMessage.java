/*
 * Sets unlocked when the first payload byte is 0. The empty constructor builds a type 0x3a request
 * with no payload.
 */
package app.galteto.message;

public final class StateReplyMessage extends SppMessage {
    public boolean unlocked;

    public StateReplyMessage(byte[] payload) {
        super(payload);
        unlocked = getPayloadBuffer().get() == 0;
    }

    public StateReplyMessage() {
        super((byte) 0x3a);
    }
}
