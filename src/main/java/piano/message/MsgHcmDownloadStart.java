/*
 * Download start message. The no-argument constructor makes an outgoing request, the byte-array
 * constructor parses a received one, and buildPayload serialises either form.
 */
package piano.message;

import app.galteto.message.SppMessage;
import piano.ByteArrayBuilder;

import java.nio.ByteBuffer;

public final class MsgHcmDownloadStart extends SppMessage {
    public Integer arg1;
    public Integer arg2;
    public Integer arg3;
    public Integer arg4;
    public Integer arg5;
    public Integer arg6;
    public boolean enabled;

    public MsgHcmDownloadStart(byte[] data) {
        super(data);
        ByteBuffer buff = getPayloadBuffer();
        this.arg1 = Integer.valueOf(buff.get());
        this.arg2 = Integer.valueOf(buff.get());
        this.arg3 = Integer.valueOf(buff.get());
        this.arg4 = Integer.valueOf(buff.getShort());
        this.arg5 = Integer.valueOf(buff.get());
        this.arg6 = Integer.valueOf(buff.getShort());
    }

    /**
     * Leaves every arg null, so the payload this instance builds is the single byte 0.
     */
    public MsgHcmDownloadStart() {
        super((byte) 15);
        this.enabled = true;
    }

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
        // The byte is inverted: enabled gives 0 and disabled gives 1. A parsed instance has
        // enabled false, so it writes 1 after its five header bytes; arg5 and arg6 are never
        // written.
        if (this.enabled) {
            payloadBuilder.putByte((byte) 0);
        } else {
            payloadBuilder.putByte((byte) 1);
        }
        // Sets hasTiming on every build, whichever constructor made the instance.
        this.hasTiming = true;
        return payloadBuilder.toByteArray();
    }
}
