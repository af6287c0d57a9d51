/*
 * Carries the 0xB1 exchange. The sending constructor builds a payload of one header byte followed
 * by the firmware version from the update file's DFU info. The receiving constructor pulls a
 * single offset byte out of the reply.
 */
package ota;

import app.galteto.message.SppMessage;
import java.nio.charset.StandardCharsets;

import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.LinkedList;

public final class BinNameMsg extends SppMessage {

    public int header;
    /**
     *  MCU  reply APP
     */
    public BinNameMsg(byte[] bytes) {
        super(bytes);
        // The payload byte is signed: 0x30 gives 48, then 32 after the subtraction below, while
        // 0x90 gives -112, then -128.
        this.dataOffset = (short) getPayloadBuffer().get();
        this.dataOffset -= 16;
    }

    public int dataOffset;

    /**
     * APP  --> MCU
     */
    public BinNameMsg(int header, BinaryFile mWeChatFile) {
        super((byte) 0xb1);
        this.binaryFile = mWeChatFile;

        this.header = header;
    }

    public BinaryFile binaryFile;

    @Override
    public final byte[] buildPayload() {
        Byte value;
        byte[] mBuild;
        int i = 1 & 1;
        ByteOrder mByteOrder = i != 0 ? ByteOrder.LITTLE_ENDIAN : null;

        LinkedList bytesList = new LinkedList();
        bytesList.add((byte) this.header);

        BinaryFile requireNotNullObject = binaryFile;

        DfuInfo mDfuInfo = requireNotNullObject.dfuInfo;
        byte[] dataBytes = mDfuInfo.firmwareVersion.getBytes(StandardCharsets.UTF_8);
        for (byte b : dataBytes){
            Byte value2 = (byte) b;
            bytesList.add(value2);
        }

        mBuild = new byte[bytesList.size()];
        int index = 0;
        Iterator iter = bytesList.iterator();
        while(iter.hasNext()) {
            value = ((Number) iter.next()).byteValue();
            mBuild[index++] = value;
        }

        return mBuild;
    }
}
