/*
 * Download status message, parsed from seven received bytes or built for sending from a single
 * status value.
 */
package piano.message;

import app.galteto.message.SppMessage;
import piano.ByteArrayBuilder;

import java.nio.ByteBuffer;

public final class MsgHcmDownloadStatus extends SppMessage {
    public Integer arg1;
    public Integer arg2;
    public Integer arg3;
    public Integer arg4;
    public Integer arg5;
    public Integer arg6;
    public Integer value;

    @Override
    public final byte[] buildPayload() {
        // Writes non-null fields in order. The outgoing form has only value, giving one byte; the
        // parsed form has only the first four args, giving five bytes, since arg5 and arg6 are not
        // written.
        ByteArrayBuilder payloadBuilder = new ByteArrayBuilder(0);
        Number number = this.arg1;
        if (number != null) {
            payloadBuilder.putByte((byte) number.intValue());
        }
        Number number2 = this.arg2;
        if (number2 != null) {
            payloadBuilder.putByte((byte) number2.intValue());
        }
        Number number3 = this.arg3;
        if (number3 != null) {
            payloadBuilder.putByte((byte) number3.intValue());
        }
        Number number4 = this.arg4;
        if (number4 != null) {
            payloadBuilder.putShort((short) number4.intValue());
        }
        Number number5 = this.value;
        if (number5 != null) {
            payloadBuilder.putByte((byte) number5.intValue());
        }
        return payloadBuilder.toByteArray();
    }

    public MsgHcmDownloadStatus(byte[] data) {
        super(data);
        // Reads three bytes, a short, then two bytes; fewer than seven bytes throws
        // BufferUnderflowException.
        ByteBuffer buff = getPayloadBuffer();
        this.arg1 = Integer.valueOf(buff.get());
        this.arg2 = Integer.valueOf(buff.get());
        this.arg3 = Integer.valueOf(buff.get());
        this.arg4 = Integer.valueOf(buff.getShort());
        this.arg5 = Integer.valueOf(buff.get());
        this.arg6 = Integer.valueOf(buff.get());
    }

    public MsgHcmDownloadStatus(int value) {
        super((byte) 15);
        // Only the low eight bits of value reach the payload.
        this.value = value;
    }
}
