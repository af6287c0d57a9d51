/*
 * Parses fitting data in this order: a version byte, a mode byte that says which sides follow, an
 * optional short, and then one block for each side present. Index 0 holds the left side and index
 * 1 the right; a side that is absent stays zero.
 */
package app.galteto.message;

import java.nio.ByteBuffer;

public final class FittingMessage extends SppMessage {
    public final int[] gains;
    public final int[] offsets;
    public final int[] limits;
    public final int[] levels;
    public final int[] steps;
    public int version;
    public final byte mode;

    public FittingMessage(byte[] payload) {
        super(payload);
        this.levels = new int[2];
        this.gains = new int[2];
        this.offsets = new int[2];
        this.steps = new int[2];
        this.limits = new int[2];
        ByteBuffer buffer = getPayloadBuffer();
        byte version = buffer.get();
        this.mode = buffer.get();
        // The high nibble flags the left side and the low nibble the right, and only the value 1
        // counts. So 0x11 reads both sides and 0x10 reads only the left.
        int l = (byte) ((this.mode & 240) >> 4) == 1 ? 1 : 0;
        int r = (byte) (this.mode & 15) == 1 ? 1 : 0;
        if (version >= 2) {
            // The local version byte decides whether this short is read. For versions below 2 the
            // field stays 0.
            this.version = buffer.getShort();
        }

        if (l != 0) {
            // Each side's block is one level byte followed by four little-endian ints, 17 bytes in
            // all.
            this.levels[0] = buffer.get();
            this.gains[0] = buffer.getInt();
            this.offsets[0] = buffer.getInt();
            this.steps[0] = buffer.getInt();
            this.limits[0] = buffer.getInt();
        }

        if (r != 0) {
            this.levels[1] = buffer.get();
            this.gains[1] = buffer.getInt();
            this.offsets[1] = buffer.getInt();
            this.steps[1] = buffer.getInt();
            this.limits[1] = buffer.getInt();
        }
    }
}
