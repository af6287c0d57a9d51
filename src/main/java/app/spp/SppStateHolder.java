/*
 * Holds assorted public state fields beside the host given to the constructor, and offers a static
 * decoder for unsigned 16-bit little-endian values.
 */
package app.spp;

import androidx.fragment.app.p_2;

import app.util2.AppUtils;

public final class SppStateHolder {

    public final p_2 host;
    public byte typeByte;
    public byte statusByte;
    public byte commandByte;
    public short flags;
    public boolean enabled;
    public float scale;
    public float ratio;
    public float offsetX;
    public float offsetY;
    public float rangeMin;
    public float rangeMax;
    public float[] values;

    public SppStateHolder(p_2 host) {
        this.host = host;
    }

    /**
     * Returns -1 for a null array and -2 when fewer than two bytes follow offset; otherwise byte 0
     * is the low byte, so {0x34, 0x12} yields 0x1234 (4660), in the range 0 to 65535.
     */
    public static int readUInt16LE(byte[] bytes, int offset) {
        if (bytes == null) {
            return -1;
        }

        if (bytes.length < offset + 2) {
            hpt.HptLog.log("hpt_SppRecvHelper", "byteBufferToInt : invalid Length " + bytes.length + " / " + (offset + 4));
            return -2;
        }

        int result = 0;
        for (int i = 0; i < 2; i++) {
            result += (bytes[offset + i] & 0xFF) << (8 * i);
        }
        return result;
    }
}
