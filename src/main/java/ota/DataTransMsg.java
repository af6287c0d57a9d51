/*
 * Handles the 0xC0 data transfer exchange. The receiving constructor parses a device request for
 * part of an image. The sending constructor builds the whole frame at once: a six-byte header,
 * then in block mode a further block header and a CRC32 over mRequestSize bytes at mOffset, then
 * file data read from mOffset. File reads are retried up to five times, and buildPayload just
 * returns the frame stored in mByte.
 */
package ota;

import android.util.Log;

import com.bumptech.glide.d_2;

import app.galteto.message.SppMessage;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public final class DataTransMsg extends SppMessage {
    /**
     * Finished frame returned by buildPayload; it stays empty for received messages.
     */
    public byte[] mByte;
    public BinaryFile mBinaryFile;

    public boolean mBlockInfo;

    public int mBinType;
    public int mBinOffset;
    public int mReqSize;

    public int mPsnReq;
    public int mPackageIndex;
    public int mRequestSize;

    public int mOffset;
    public int mSize;
    public int mNumberOfPackage;

    /**
     * Result of the last read: the byte count, or -1 on end of file or failure. It decides how
     * much data is copied into the frame.
     */
    public int mLastFragment;
    public final String tag = "Piano_MsgOTA_DataTrans";

    public DataTransMsg(byte[] bytes) {
        super(bytes);

        this.mBinType = -1;
        this.mBinOffset = -1;
        this.mReqSize = -1;

        this.mPsnReq = -1;
        this.mPackageIndex = -1;
        this.mRequestSize = -1;

        this.mOffset = -1;
        this.mSize = -1;
        this.mNumberOfPackage = -1;

        this.mLastFragment = -1;

        this.mByte = new byte[0];

        ByteBuffer payloadBuffer = getPayloadBuffer();
        // Fields are read in a fixed order: a one-byte type, a four-byte offset, a two-byte size
        // and a two-byte psn. The shorts are signed, so values over 32767 come out negative.
        byte binType = payloadBuffer.get();
        mBinType = binType;
        int binOffset = payloadBuffer.getInt();
        mBinOffset = binOffset;
        short reqSize = payloadBuffer.getShort();
        mReqSize = reqSize;
        short psnReq = payloadBuffer.getShort();
        mPsnReq = psnReq;

        Log.i(tag, "mBinType : " + binType + ", mBinOffset : " + binOffset + ", mReqSize : " + reqSize + ", mPsnReq : " + psnReq);
    }

    public DataTransMsg(BinaryFile binaryFile, boolean blockInfo, int binType, int packageIndex, int requestSize, int offset, int size, int numberOfPackage, int psnReq) {
        super((byte) 0xC0);

        this.mBinType = -1;
        this.mBinOffset = -1;
        this.mReqSize = -1;
        this.mPsnReq = -1;
        this.mPackageIndex = -1;
        this.mRequestSize = -1;
        this.mOffset = -1;
        this.mSize = -1;
        this.mNumberOfPackage = -1;
        this.mLastFragment = -1;
        this.mByte = new byte[0];

        this.mBinaryFile = binaryFile;
        this.mBlockInfo = blockInfo;
        this.mBinType = binType;
        this.mPackageIndex = packageIndex;

        this.mRequestSize = requestSize;
        this.mOffset = offset;
        this.mSize = size;
        this.mNumberOfPackage = numberOfPackage;

        // Six extra bytes cover the header, and in block mode the 14 bytes of block header and CRC
        // are taken out of mSize. For size 1024 the frame is 1030 bytes: 6 + 10 + 4 + 1010 in
        // block mode, or 6 + 1024 otherwise.
        byte[] mDataTrans = new byte[size + 6];
        Log.i(tag, "mRequestSize: " + requestSize + ", mSize : " + size + ", mOffSet : " + offset + ", mBinType : " + binType + ", mBlockInfo : " + blockInfo);

        int index = 0;
        // Header layout: block flag, image type, then the first two bytes of d_2.w for the package
        // index and again for the size.
        mDataTrans[0] = blockInfo ? (byte) 0x01 : 0x00;
        mDataTrans[1] = (byte) binType;
        int i = index + 1 + 1;

        byte[] packageIndexBytes = d_2.w(packageIndex);
        for (int iCrc = 0; iCrc < 2; iCrc++) {
            mDataTrans[i++] = packageIndexBytes[iCrc];
        }
        byte[] dataSizeBytes = d_2.w(mSize);
        for (int j = 0; j < 2; j++) {
            mDataTrans[i++] = dataSizeBytes[j];
        }

        if (this.mBlockInfo) {
            // block header: zero byte, package index, package count, psnReq (4 bytes) and size
            mDataTrans[i++] = (byte) 0x00;
            byte[] mediaIdx = d_2.w(mPackageIndex);
            for (int j = 0; j < 2; j++) {
                mDataTrans[i++] = mediaIdx[j];
            }
            mDataTrans[i++] = (byte) mNumberOfPackage;
            byte[] bytePsnReq = new byte[4];
            // The psn value is spread over four bytes, least significant byte first.
            bytePsnReq[0] = (byte) psnReq;
            bytePsnReq[1] = (byte) (psnReq >> 8);
            bytePsnReq[2] = (byte) (psnReq >> 16);
            bytePsnReq[3] = (byte) (psnReq >> 24);
            for (int j = 0; j < 4; j++) {
                mDataTrans[i++] = bytePsnReq[j];
            }

            byte[] dataSizeBytes2 = d_2.w(mSize);
            for (int j = 0; j < 2; j++) {
                mDataTrans[i++] = dataSizeBytes2[j];
            }
        }

        int length = this.mBlockInfo ? this.mSize - 14 : this.mSize;
        byte[] mBlock = new byte[length];
        InputStream fileOutPutStream = null;
        // headerEnd marks where the CRC or data starts, so every retry rewinds i to it and
        // overwrites the previous attempt's bytes.
        int headerEnd = i;

        // Up to five attempts: success leaves through break, while an exception sets mLastFragment
        // to -1 and the next attempt opens fresh streams. After the fifth failure the frame keeps
        // its header and any bytes already written.
        for (int maxRetry = 5; maxRetry > 0; maxRetry--) {
            try {
                try {
                    i = headerEnd;
                    Log.i(tag, "File read : form mOffset " + mOffset);

                    File cacheDir = this.mBinaryFile.file;
                    FileInputStream fileOutputStream = this.mBlockInfo ? new FileInputStream(cacheDir) : null;

                    fileOutPutStream = this.mBlockInfo ? new BufferedInputStream(fileOutputStream) : null;
                    int a = 0;
                    if (this.mBlockInfo) {
                        byte[] crcBlock = new byte[this.mRequestSize];
                        // Reading mOffset bytes into a scratch array moves the stream to the
                        // request offset. With mOffset 0 the empty read returns 0, so the CRC read
                        // still follows.
                        byte[] buff1 = new byte[this.mOffset];

                        this.mLastFragment = fileOutPutStream.read(buff1);
                        if (this.mLastFragment >= 0) {
                            a = fileOutPutStream.read(crcBlock);
                            this.mLastFragment = a;
                        }

                        CRC32 crc32 = new CRC32();
                        // The CRC covers the whole mRequestSize buffer, so if the file ends early
                        // the unread tail counts as zero bytes.
                        crc32.update(crcBlock);
                        int crcData = (int) crc32.getValue();

                        byte[] mBlockCrc = new byte[4];
                        // The checksum goes out least significant byte first.
                        mBlockCrc[0] = (byte) crcData;
                        mBlockCrc[1] = (byte) (crcData >> 8);
                        mBlockCrc[2] = (byte) (crcData >> 16);
                        mBlockCrc[3] = (byte) (crcData >> 24);

                        for (int u = 0; u < mBlockCrc.length; u++) {
                            mDataTrans[i++] = mBlockCrc[u];
                        }

                        Log.i(tag, "crc32 for 4k data : mLastFragment " + this.mLastFragment + " / numberOfPackage : " + this.mNumberOfPackage + " / " + ((int) crc32.getValue()) + " / " + d_2.a0(mBlockCrc));
                    }

                    closeQuietly(fileOutPutStream);
                    File cacheDir2 = this.mBinaryFile.file;
                    // A fresh stream is opened so the data read starts again from the file's
                    // beginning and skips to mOffset the same way.
                    FileInputStream fileOutputStream2 = new FileInputStream(cacheDir2);
                    fileOutPutStream = new BufferedInputStream(fileOutputStream2);

                    byte[] buff = new byte[this.mOffset];
                    this.mLastFragment = fileOutPutStream.read(buff);
                    if (this.mLastFragment >= 0) {
                        a = fileOutPutStream.read(mBlock);
                        this.mLastFragment = a;
                    }

                    Log.i(tag, "File read : mLastFragment " + this.mLastFragment + " form mOffset " + this.mOffset + " to " + (this.mOffset + this.mSize) + " \n " + d_2.a0(mBlock));

                    if (this.mLastFragment >= 0) {
                        // In block mode mBlock holds mSize - 14 bytes, so a read never reaches
                        // mSize and this branch copies exactly what was read. Any shortfall leaves
                        // trailing zeros, as Java zero-fills new arrays.
                        if (this.mLastFragment < this.mSize) {
                            for (int k = 0; k < this.mLastFragment; k++) {
                                mDataTrans[i++] = mBlock[k];
                            }
                        } else {
                            for (int j = 0; j < length; j++) {
                                mDataTrans[i++] = mBlock[j];
                            }
                        }
                    }
                    closeQuietly(fileOutPutStream);

                    break;
                } catch (Exception e) {
                    this.mLastFragment = -1;
                    e.printStackTrace();

                    Log.e(tag, "Error !!! (" + (maxRetry - 1) + ") ");
                    Log.e(tag, e.toString());

                    closeQuietly(fileOutPutStream);
                }
            } finally {
                closeQuietly(fileOutPutStream);
            }
        }
        this.mByte = mDataTrans;
    }

    /**
     * Closes a stream, ignoring null and only printing an IOException, so a failed close does not
     * propagate.
     */
    public final void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final byte[] buildPayload() {
        return this.mByte;
    }

}
