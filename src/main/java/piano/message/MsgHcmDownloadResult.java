/*
 * Download result message parsed from received bytes; buildPayload writes the parsed header fields
 * back and, if it has been set, the extra byte.
 */
package piano.message;

import app.galteto.message.SppMessage;
import piano.ByteArrayBuilder;

import java.nio.ByteBuffer;

public final class MsgHcmDownloadResult extends SppMessage {
    public final Integer arg1;
    public final Integer arg2;
    public final Integer arg3;
    public final Integer arg4;
    public Integer extra;

    @Override
    public final byte[] buildPayload() {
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
        Number number5 = this.extra;
        if (number5 != null) {
            payloadBuilder.putByte((byte) number5.intValue());
        }
        return payloadBuilder.toByteArray();
    }

    /**
     * Reads six bytes: three single bytes, a short, and a trailing byte that is skipped. extra
     * therefore stays null, and buildPayload writes back five bytes unless extra is set later.
     */
    public MsgHcmDownloadResult(byte[] data) {
        super(data);
        ByteBuffer buff = getPayloadBuffer();
        this.arg1 = Integer.valueOf(buff.get());
        this.arg2 = Integer.valueOf(buff.get());
        this.arg3 = Integer.valueOf(buff.get());
        this.arg4 = Integer.valueOf(buff.getShort());
        buff.get();
    }
}
