package x1;

/** Reads packed integer sizes: width in the high 32 bits, height in the low 32 bits. */
public final class SizeUtils {
    private SizeUtils() {
    }

    public static int width(long size) {
        return (int) (size >> 32);
    }

    public static int height(long size) {
        return (int) (size & 0xffffffffL);
    }
}
