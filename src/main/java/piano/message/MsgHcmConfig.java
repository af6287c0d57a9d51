/*
 * Config message that is either parsed from received bytes or built to send a descriptor made of
 * an index, offset, size and crc. Both forms share a five-byte header: type2, param1 and param2 as
 * bytes, then param3 as a short. The parsed form then reads state and result, while the outgoing
 * form appends its own fields in buildPayload.
 */
package piano.message;

import app.galteto.message.SppMessage;
import piano.ByteArrayBuilder;

import java.nio.ByteBuffer;

public final class MsgHcmConfig extends SppMessage {
    public Integer crc;
    public Long offset;
    public Integer result;
    public Integer size;
    public Integer state;
    public final Integer param2;
    public final Integer param3;
    public final Integer param1;
    public final Byte type2;
    public Integer index;
    public Integer mode;

    @Override
    public final byte[] buildPayload() {
        ByteArrayBuilder payloadBuilder = new ByteArrayBuilder(0);
        Number number = this.type2;
        if (number != null) {
            payloadBuilder.putByte((byte) number.intValue());
        }
        Number number2 = this.param1;
        if (number2 != null) {
            payloadBuilder.putByte((byte) number2.intValue());
        }
        Number number3 = this.param2;
        if (number3 != null) {
            payloadBuilder.putByte((byte) number3.intValue());
        }
        Number number4 = this.param3;
        if (number4 != null) {
            payloadBuilder.putShort((short) number4.intValue());
        }
        Number number5 = this.index;
        if (number5 != null) {
            payloadBuilder.putInt(number5.intValue());
        }
        Number number6 = this.mode;
        if (number6 != null) {
            payloadBuilder.putByte((byte) number6.intValue());
        }
        Number number7 = this.offset;
        if (number7 != null) {
            // The (byte) cast keeps only the low eight bits of offset, e.g. 300 is sent as 44.
            payloadBuilder.putByte((byte) number7.longValue());
        }
        Number number8 = this.size;
        if (number8 != null) {
            payloadBuilder.putInt(number8.intValue());
        }
        Number number9 = this.crc;
        if (number9 != null) {
            payloadBuilder.putInt(number9.intValue());
        }
        return payloadBuilder.toByteArray();
    }

    public MsgHcmConfig(byte[] data) {
        super(data);
        ByteBuffer buff = getPayloadBuffer();
        this.type2 = Byte.valueOf(buff.get());
        this.param1 = Integer.valueOf(buff.get());
        this.param2 = Integer.valueOf(buff.get());
        this.param3 = Integer.valueOf(buff.getShort());
        this.state = Integer.valueOf(buff.get());
        this.result = Integer.valueOf(buff.get());
    }

    /**
     * Sets a fixed header of -96, 2, 0, 14 plus mode 1. The built payload is 19 bytes, and the 14
     * bytes written after param3 match param3's value.
     */
    public MsgHcmConfig(int index, long offset, int size, int crc) {
        super((byte) 15);
        this.type2 = (byte) -96;
        this.param1 = 2;
        this.param2 = 0;
        this.param3 = 14;
        this.index = index;
        this.mode = 1;
        this.offset = offset;
        this.size = size;
        this.crc = crc;
    }
}
