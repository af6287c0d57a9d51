/*
 * Builds the 0xB3 start message describing the update. It writes, in this order through
 * ByteWriter, the four magic fields, the DFU strings and category, then the first image record.
 */
package ota;

import android.util.Log;

import java.util.ArrayList;

import app.galteto.message.SppMessage;
import piano.ByteWriter;

/**
 * APP --> MCU
 */
public final class DataStartMsg extends SppMessage {
    public final BinaryFile binaryFile;

    public DataStartMsg(BinaryFile mWeChatFile) {
        super((byte) 0xB3);
        this.binaryFile = mWeChatFile;
    }

    @Override
    public final byte[] buildPayload() {

        ByteWriter stream = new ByteWriter(0);
        BinaryFile requireMBinaryFile = binaryFile;
        MagicInfo mMagicInfo = requireMBinaryFile.magicInfo;
        // The magic fields are longs, so these casts keep only their low 32 bits.
        stream.writeInt((int) mMagicInfo.magic);
        stream.writeInt((int) mMagicInfo.version);
        stream.writeInt((int) mMagicInfo.crc);
        stream.writeInt((int) mMagicInfo.length);

        DfuInfo mDfuInfo = requireMBinaryFile.dfuInfo;
        stream.writeString(mDfuInfo.firmwareVersion);
        stream.writeString(mDfuInfo.projectName);
        stream.writeString(mDfuInfo.buildTime);
        stream.writeByte((byte) mDfuInfo.category);

        ArrayList<BinInfo> mBinInfors = requireMBinaryFile.binInfos;
        // Only the first image is described, and an empty binInfos list makes get(0) throw
        // IndexOutOfBoundsException.
        BinInfo binInfo = mBinInfors.get(0);
        stream.writeByte((byte) binInfo.type);
        stream.writeByte((byte) binInfo.form);
        stream.writeInt((int) binInfo.length);
        byte[] md5 = binInfo.md5;
        // The MD5 bytes go out raw with no length, so the frame grows by exactly md5.length bytes,
        // which is zero for the default empty array.
        for (byte b : md5) {
            stream.writeByte(b);
        }
        stream.writeInt((int) binInfo.crc32);
        stream.writeString(binInfo.version);
        stream.writeInt((int) binInfo.offset);

        Log.i("Piano_MsgOTA_DataStart", "Size sent " + stream.toByteArray().length);
        return stream.toByteArray();
    }
}
