/*
 * Sends or receives a two-byte code carried with an offset of 10000.
 */
package ota;

import debug.DebugLog;
import app.galteto.message.SppMessage;
import piano.ByteWriter;

public final class SimpleMsg extends SppMessage {

    public int errCode;

    public int mCode;


    /**
     * MCU -> APP
     */
    public SimpleMsg(byte[] bytes) {
        super(bytes);
        this.errCode = -1;
        int g = getPayloadBuffer().getShort();
        // A received 10003 gives error code 3. Because the short is signed, errCode ranges from
        // -42768 to 22767.
        errCode = g - 10000;
        this.mCode = -1;
        DebugLog.logValue("error code : ", errCode, "Piano_MsgOTA_SimpleMsg");
    }

    /**
     * APP -> MCU
     */
    public SimpleMsg(byte type, int content) {
        super(type);
        this.errCode = -1;
        this.mCode = -1;
        this.mCode = content;

    }

    @Override
    public final byte[] buildPayload() {

        ByteWriter stream = new ByteWriter(0);
        // Mirrors the receive side: mCode 5 is sent as 10005, and values above 22767 wrap in the
        // short cast.
        stream.writeShort((short) (10000 + mCode));
        return stream.toByteArray();
    }
}
