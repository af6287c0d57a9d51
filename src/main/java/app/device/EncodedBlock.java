/*
 * Holds one block's type code, its bytes, and whether those bytes are compressed. The fields are
 * final, but the data array itself can still change.
 */
package app.device;

public final class EncodedBlock {
    public final int type;
    public final boolean compressed;
    public final byte[] data;

    public EncodedBlock(int type, byte[] data, boolean compressed) {
        this.type = type;
        this.data = data;
        this.compressed = compressed;
    }
}
