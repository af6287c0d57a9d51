/*
 * Parses a received message whose first payload byte is its status value.
 */
package piano.message;

import app.galteto.message.SppMessage;

public final class MsgStatus extends SppMessage {
    public final Byte value;

    public MsgStatus(byte[] data) {
        super(data);
        this.value = Byte.valueOf(getPayloadBuffer().get());
    }
}
