package colorspace;

public abstract class ColorConstants {
    public static final int ZERO = 0;
    // Each id packs two ints: one in the high 32 bits and one in the low 32 bits.
    public static final long packedFirst = (3L << 32) | (0 & 4294967295L);
    /**
     * Masking keeps a negative low int from sign-extending into the high half. Here packedSecond =
     * 3·2³² + 1.
     */
    public static final long packedSecond = (3L << 32) | (1 & 4294967295L);
    public static final long packedThird = (3L << 32) | (2 & 4294967295L);
    public static final long packedFourth = (4L << 32) | (3 & 4294967295L);

    /**
     * Compares all 64 bits, so both packed halves must match.
     */
    public static final boolean sameValue(long j, long j2) {
        return j == j2;
    }
}
