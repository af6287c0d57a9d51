package imageutil;

/**
 * Hex digits, and the shared buffer a 32-byte digest is written into as 64 of them.
 */
public final class HexChars {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] DIGEST_CHARS = new char[64];

    private HexChars() {
    }
}
