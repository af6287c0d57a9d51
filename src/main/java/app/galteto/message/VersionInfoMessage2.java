/*
 * Decodes a counted list of named value groups from a received payload. Each group is a 7-byte
 * name, then a type byte whose high nibble picks STATUS or EVENT and whose low nibble gives the
 * value size. A total-length byte follows, then items of one code byte plus a 1, 2 or 4 byte
 * unsigned value. A length mismatch, bad value size, short buffer or leftover byte stops parsing.
 * The exception message then goes to error and, in debuggable builds, a toast is posted on the
 * main looper.
 */
package app.galteto.message;

import android.os.Handler;
import android.os.Looper;

import com.samsung.accessory.obsato.Application;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import intents.IntentFilterUtil;
import kotlin.text.Charsets;

public final class VersionInfoMessage2 extends SppMessage {

    /**
     * Starts empty. On failure it keeps the groups already parsed, and later slots of the
     * allocated array stay null.
     */
    public ValueGroup[] entries = new ValueGroup[0];
    public String error;

    public VersionInfoMessage2(byte[] payloadArray) {
        super(payloadArray);
        try {
            ByteBuffer payloadBuffer = this.getPayloadBuffer();
            final int entryCount = payloadBuffer.get() & 0xFF;
            this.entries = new ValueGroup[entryCount];
            for (int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
                final ValueGroup group = new ValueGroup();
                this.entries[entryIndex] = group;
                // The eighth byte stays 0 so every name decodes from a fixed 8-byte array. The
                // trim below drops that NUL and any padding.
                byte[] contentBytes = new byte[8];
                for (int byteIndex = 0; byteIndex < 7; ++byteIndex) {
                    contentBytes[byteIndex] = payloadBuffer.get();
                }
                contentBytes[7] = 0;
                final String contentName = new String(contentBytes, Charsets.UTF_8);
                final ByteBuffer buffer = payloadBuffer;
                final CharSequence text = contentName;
                int startIndex = 0;
                int endIndex = text.length() - 1;
                boolean startFound = false;
                // Trim characters up to and including space from both ends of the name
                while (startIndex <= endIndex) {
                    // NUL and other control characters compare at or below 32, so they count as
                    // blank.
                    final boolean isBlank = Intrinsics.compare(text.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                            continue;
                        }
                        startIndex++;
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    endIndex--;
                }
                String contentLabel = text.subSequence(startIndex, endIndex + 1).toString();
                Intrinsics.checkNotNullParameter(contentLabel, "<set-?>");
                group.name = contentLabel;
                final byte typeByte = buffer.get();
                ItemType.INSTANCE.getClass();
                // A high nibble of 1 means STATUS; every other high nibble becomes EVENT.
                group.valueType = ((typeByte & 240) >> 4) == 1 ? ItemType.STATUS : ItemType.EVENT;
                final byte itemSize = (byte) (typeByte & 0x0F);
                final int totalLength = buffer.get() & 0xFF;
                final int itemSizePlusOne = 1 + itemSize;
                // Each item takes one code byte plus itemSize value bytes. With size 2 and total
                // 9, three 3-byte items fit, while a total of 10 throws.
                final int itemCount = totalLength / itemSizePlusOne;
                if (itemSizePlusOne * itemCount != totalLength) {
                    throw new RuntimeException("valueItemSize * valueItemCount != valueItemTotalLength");
                }
                group.valueItems = new ValueItem[itemCount];
                for (int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
                    group.getValueItems()[itemIndex] = new ValueItem();
                    ValueItem item = group.getValueItems()[itemIndex];
                    Intrinsics.checkNotNull(item);
                    // The byte is sign-extended before masking, so 0x80 becomes code 0xFF80.
                    item.code = (char) ((short) buffer.get() & 0xFFFF);
                    item = group.getValueItems()[itemIndex];
                    Intrinsics.checkNotNull(item);
                    long valueResult;
                    final byte itemSizeVal = itemSize;
                    switch (itemSizeVal) {
                        case 1:
                            final int val = buffer.get() & 0xFF;
                            valueResult = val;
                            break;
                        case 2:
                            final int shortVal = buffer.getShort() & 0xFFFF;
                            valueResult = shortVal;
                            break;
                        case 4:
                            // Masking into a long keeps 4-byte values unsigned, up to 4294967295.
                            final long intVal = buffer.getInt() & 0xFFFFFFFFL;
                            valueResult = intVal;
                            break;
                        default:
                            throw new RuntimeException("Wrong valueSize");
                    }
                    item.value = valueResult;
                }
            }
            // The payload must be consumed exactly. Trailing bytes count as an error even after
            // every group parsed.
            if (payloadBuffer.remaining() != 0) {
                throw new RuntimeException("buffer.remaining() != 0");
            }
        } catch (Throwable err) {
            this.error = err.getMessage();
            if (Application.isDebuggable) {
                final String message = IntentFilterUtil.concat("MsgUsageReportV2 : Exception : ", this.error);
                new Handler(Looper.getMainLooper()).post(new ToastRunnable(message, 1));
            }
        }
    }
}
