package unit;

/**
 * A widget size in dp packed in a long as Compose packs a DpSize: the width's float bits in the
 * high 32 bits, the height's in the low 32 bits.
 */
public final class DpUtils {
    private DpUtils() {
    }

    /** Packs a width and a height in dp into one size. */
    public static long size(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float getDpSize(long size) {
        return Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
    }

}
