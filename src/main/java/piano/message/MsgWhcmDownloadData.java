/*
 * Sends one fragment of a binary asset to the device, and parses the device's request for data.
 * The outgoing constructor records the file, entry, offset and MTU. buildPayload then reads the
 * fragment from the app's assets, puts a length and a four-byte offset in front of it, and records
 * in mSkipByte where the next fragment starts. The parsed form yields the offset and packet count
 * the device asks for, and isLastFragment tests without building whether this fragment reaches the
 * end of the file.
 */
package piano.message;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import app.device.CompatUtils;
import app.galteto.message.SppMessage;
import debug.DebugLog;
import fenravo.BinaryDownloader;
import fenravo.EmptyFenraVo;
import fenravo.FenraVoDefaults;
import logging.AppLog;
import piano.ByteArrayBuilder;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class MsgWhcmDownloadData extends SppMessage {
    public Integer arg1;
    public Integer arg2;
    public Integer arg3;
    public BinaryDownloader file;
    /**
     * The fragment offset, counted from asset byte FRAGMENT_SIZE rather than from the asset's
     * start.
     */
    public long mOffset;
    public long mOffsetReceived;
    public int mRequestPacketNum;
    /**
     * Set by buildPayload to offset plus data length, which is the offset just after this
     * fragment.
     */
    public int mSkipByte;
    public final String logTag = "Piano_MsgWHCMDownloadData";
    public int mMtuSize;
    public int mEntryId;
    /**
     * The offset bytes written before the data. They are counted in the length field and, on the
     * last fragment, subtracted from the data length.
     */
    public final int FRAGMENT_HEADER_SIZE = 4;
    /**
     * Leading asset bytes that are never sent; asset byte 28 is fragment offset 0.
     */
    public final int FRAGMENT_SIZE = 28;

    /**
     * Reads three bytes, skips a short, then reads a 32-bit offset and one packet-count byte. Both
     * are signed, so a count byte above 127 reads as negative.
     */
    public MsgWhcmDownloadData(byte[] data) {
        super(data);
        ByteBuffer buff = getPayloadBuffer();
        this.arg1 = Integer.valueOf(buff.get());
        this.arg2 = Integer.valueOf(buff.get());
        this.arg3 = Integer.valueOf(buff.get());
        buff.getShort();
        this.mOffsetReceived = buff.getInt();
        this.mRequestPacketNum = buff.get();
        ArrayList DEFAULT_FILES = FenraVoDefaults.DEFAULT_FILES;
        DebugLog.log(this.logTag, "mReceivedOffset : " + this.mOffsetReceived);
        DebugLog.log(this.logTag, "mReqeustPacketNum : " + this.mRequestPacketNum);
    }

    public MsgWhcmDownloadData(BinaryDownloader file, int entryId, long offset, int mtuSize) {
        super((byte) 15);
        // hasExtension stays true until a buildPayload call succeeds and clears it.
        this.hasExtension = true;
        this.file = file;
        this.mEntryId = entryId;
        this.mOffset = offset;
        this.mMtuSize = mtuSize;
    }

    @Override
    public final byte[] buildPayload() {
        ByteArrayBuilder payloadBuilder = new ByteArrayBuilder(0);
        BinaryDownloader binaryDownloader = this.file;
        EmptyFenraVo emptyFenraVo = null;
        // The code checks only that a first list entry exists; its contents are not used.
        if (binaryDownloader != null) {
            ArrayList entry = binaryDownloader.byteArrayList;
            ArrayList DEFAULT_FILES = FenraVoDefaults.DEFAULT_FILES;
            DebugLog.log(this.logTag, "getEntry().size : " + entry.size());
            Iterator it = entry.iterator();
            if (it.hasNext()) {
                emptyFenraVo = (EmptyFenraVo) it.next();
            }
        }
        // A null file, an empty list or a null first entry gives a null payload.
        if (emptyFenraVo == null) {
            AppLog.log(this.logTag, "entry is null");
            return null;
        }
        if (binaryDownloader != null) {
            long totalSize = binaryDownloader.totalSize;
            long rawDataSize = this.mMtuSize;
            long offset = this.mOffset;
            long fragmentSize = this.FRAGMENT_SIZE;
            // Example with totalSize 1000 and MTU 200: at offset 0, 200+0+28 < 1000, so 200 bytes
            // are sent from asset byte 28. At offset 800, 1028 >= 1000, so the length shrinks to
            // 1000-800-28-4 = 168.
            boolean isLastFragment = rawDataSize + offset + fragmentSize >= totalSize;
            if (isLastFragment) {
                rawDataSize = totalSize - offset - fragmentSize - this.FRAGMENT_HEADER_SIZE;
            }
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
            // The length field counts the four offset bytes plus the data, which is exactly the
            // number of bytes written after it.
            Number argX = Long.valueOf(this.FRAGMENT_HEADER_SIZE + rawDataSize);
            if (argX != null) {
                payloadBuilder.putShort((short) argX.longValue());
            }
            ArrayList DEFAULT_FILES2 = FenraVoDefaults.DEFAULT_FILES;
            DebugLog.log(this.logTag, "totalSize : " + totalSize);
            DebugLog.log(this.logTag, "mOffset : " + offset);
            DebugLog.log(this.logTag, "rawDataSize : " + rawDataSize);
            // A negative size, e.g. offset 980 of 1000 giving -12, returns null even though the
            // header bytes have already been built.
            if (rawDataSize >= 0) {
                int rawDataLength = (int) rawDataSize;
                byte[] rawData = new byte[rawDataLength];
                long readIndex = fragmentSize + offset;
                // up to 5 attempts at reading the fragment from the asset
                int attempts = 5;
                // Each attempt reopens the asset from its start and closes it in finally. After
                // five failures the method returns null, and the error log counts down from 4 to
                // 0.
                while (true) {
                    int remaining = attempts - 1;
                    if (attempts <= 0) {
                        return null;
                    }
                    BufferedInputStream stream = null;
                    try {
                        ArrayList DEFAULT_FILES3 = FenraVoDefaults.DEFAULT_FILES;
                        DebugLog.log(this.logTag, "File read : form index " + readIndex);
                        String assetName = binaryDownloader.fileName;
                        Context context = Application.getContext();
                        InputStream assetStream = context.getAssets().open(assetName);
                        stream = new BufferedInputStream(assetStream);
                        // From API 33 the skip and exact read use skipNBytes and readNBytes. Older
                        // levels read the skipped bytes into a throwaway buffer and then fill
                        // rawData with one read.
                        if (Build.VERSION.SDK_INT >= 33) {
                            stream.skipNBytes((int) readIndex);
                            rawData = stream.readNBytes(rawDataLength);
                        } else {
                            stream.read(new byte[(int) readIndex]);
                            stream.read(rawData);
                        }
                        String hex = com.bumptech.glide.d_2.a0(rawData);
                        DebugLog.log(this.logTag, "File read : form index " + readIndex + " \n " + hex);
                        break;
                    } catch (IOException | NoSuchMethodError e) {
                        e.printStackTrace();
                        ArrayList DEFAULT_FILES4 = FenraVoDefaults.DEFAULT_FILES;
                        DebugLog.logError(this.logTag, "BufferedInputStream Error !!! (" + remaining + ")");
                    } finally {
                        closeQuietly(stream);
                    }
                    attempts = remaining;
                }
                // readIndex + size - 28 equals offset + size; at offset 800 with 168 bytes it is
                // 968.
                this.mSkipByte = (int) (readIndex + rawDataSize) - this.FRAGMENT_SIZE;
                if (isLastFragment) {
                    // last fragment: the offset's highest byte is written with 128 added
                    int fragmentOffset = (int) offset;
                    // Bytes go lowest first, and adding 128 to the top byte sets its high bit. For
                    // example, offset 800 is sent as 0x20, 0x03, 0x00, 0x80.
                    payloadBuilder.putByte((byte) (fragmentOffset >> 0));
                    payloadBuilder.putByte((byte) (fragmentOffset >> 8));
                    payloadBuilder.putByte((byte) (fragmentOffset >> 16));
                    byte fragmentOffset3 = (byte) (fragmentOffset >> 24);
                    payloadBuilder.putByte((byte) (fragmentOffset3 + 128));
                    ArrayList DEFAULT_FILES5 = FenraVoDefaults.DEFAULT_FILES;
                    DebugLog.log(this.logTag, "Data offset in case last : \n ".concat(com.bumptech.glide.d_2.a0(payloadBuilder.toByteArray())));
                } else {
                    // Other fragments use putInt with the offset unchanged.
                    payloadBuilder.putInt((int) offset);
                }
                for (byte element : rawData) {
                    payloadBuilder.putByte(element);
                }
                // A successful build clears hasExtension and sets hasTiming.
                this.hasExtension = false;
                this.hasTiming = true;
                return payloadBuilder.toByteArray();
            }
            DebugLog.log(this.logTag, "rawDataSize - null");
        }
        return null;
    }

    /**
     * Tests offset + MTU against totalSize without the FRAGMENT_SIZE term that buildPayload adds,
     * so the two checks differ; e.g. offset 790 of 1000 with MTU 200 is last only for
     * buildPayload. A null file returns true through the caught NullPointerException.
     */
    public final boolean isLastFragment() {
        int mtu = this.mMtuSize;
        long offset = this.mOffset;
        String LOG_TAG = this.logTag;
        try {
            ArrayList DEFAULT_FILES = FenraVoDefaults.DEFAULT_FILES;
            DebugLog.log(LOG_TAG, "mOffset : " + offset);
            DebugLog.log(LOG_TAG, "mMtuSize : " + mtu);
            DebugLog.log(LOG_TAG, "mEntryId : " + this.mEntryId);
            BinaryDownloader binaryDownloader = this.file;
            if (offset + mtu >= binaryDownloader.totalSize) {
                return true;
            }
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "isLastFragment() exception!!!");
            return true;
        }
    }

    /**
     * Closes a non-null stream and prints, rather than rethrows, any IOException from close.
     */
    public final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
