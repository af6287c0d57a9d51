/*
 * Base class for SPP messages. Parsed messages come in through the byte-array constructor and the
 * payload accessors; outgoing messages supply buildPayload, which encode wraps in a frame. The
 * frame is a start byte, two length bytes with flag bits, the type, the payload, two checksum
 * bytes and an end byte.
 */
package app.galteto.message;

import chip.ChipMeasure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class SppMessage {
    public boolean hasExtension;
    public boolean hasTiming;
    public final byte type;
    public byte[] rawBytes;

    public SppMessage(byte type) {
        this.type = type;
    }

    public SppMessage(byte type, boolean hasTiming) {
        this.type = type;
        this.hasTiming = hasTiming;
    }

    public SppMessage(byte[] payload) {
        this.rawBytes = payload;
        // Bits 0x2000 and 0x1000 of this little-endian field are the same bits that encode sets as
        // 32 and 16 in the second length byte.
        int lengthField = ((payload[2] & 0xFF) << 8) + (payload[1] & 0xFF);
        this.hasExtension = (lengthField & 0x2000) != 0;
        this.hasTiming = (lengthField & 0x1000) != 0;
        this.type = payload[3];
    }

    public byte[] buildPayload() {
        return null;
    }

    public byte[] getPayload() {
        if (rawBytes == null) {
            return null;
        }
        // Skips the four header bytes and drops the two checksum bytes and the end byte, so a
        // 10-byte frame yields payload bytes 4 to 6.
        return Arrays.copyOfRange(rawBytes, 4, rawBytes.length - 2 - 1);
    }

    public ByteBuffer getPayloadBuffer() {
        if (rawBytes == null) {
            return null;
        }
        // The buffer starts at position 4 and its limit falls just before the checksum, so
        // remaining() equals the payload length.
        ByteBuffer buf = ByteBuffer.wrap(rawBytes, 4, rawBytes.length - 2 - 1 - 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf;
    }

    public byte[] encode() {
        // Frame layout: start marker, length with flag bits, type, payload, checksum, end marker
        byte[] data = buildPayload();
        // The count is the payload length plus the type byte and two checksum bytes. A 2-byte
        // payload gives 5 here and a 9-byte frame in total.
        int minimumLength = (data == null ? 0 : data.length) + 1 + 2;
        int totalLength = 1 + 2 + minimumLength + 1;
        byte[] totalBytes = new byte[totalLength];
        totalBytes[0] = (byte) 253;
        totalBytes[totalLength - 1] = (byte) 221;
        // Only the low 10 bits of the length are kept, so the flag bits set below stay separate
        // from it.
        byte[] lengthBytes = com.bumptech.glide.d_2.w(minimumLength & 1023);
        if (this.hasExtension) {
            lengthBytes[1] = (byte) (lengthBytes[1] | 32);
        }
        if (this.hasTiming) {
            lengthBytes[1] = (byte) (lengthBytes[1] | 16);
        }
        totalBytes[1] = lengthBytes[0];
        totalBytes[2] = lengthBytes[1];
        byte[] bytes = new byte[minimumLength];
        bytes[0] = type;
        if (data != null) {
            System.arraycopy(data, 0, bytes, 1, data.length);
        }
        // The checksum call is given the count of type and payload bytes, and the result is stored
        // low byte first in the last two slots.
        int crc = ChipMeasure.checksum(minimumLength - 2, bytes);
        bytes[minimumLength - 2] = (byte) (crc & 255);
        bytes[minimumLength - 1] = (byte) ((crc >> 8) & 255);
        System.arraycopy(bytes, 0, totalBytes, 3, minimumLength);
        return totalBytes;
    }
}
