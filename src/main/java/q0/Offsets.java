package q0;

/** Reads packed float offsets: x in the high 32 bits, y in the low 32 bits. */
public final class Offsets {
    /** The bits of one unspecified (NaN) coordinate. */
    public static final int unspecified = 0x7fc00000;

    private Offsets() {
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xffffffffL));
    }
}
