package app.app.config;

import fmm.FmmConfig;
import offlinefinding.KeyUnwrapper;

/**
 * The find configuration the earbuds last reported (GET_FMM_CONFIG), and the copy kept in the
 * preferences that a refused SET_FMM_CONFIG rolls back to; and the helpers that read the key
 * fields of the earbuds' answer.
 */
public final class AgeUtils {
    public static FmmConfig fmmConfig = FmmConfig.load();
    public static FmmConfig savedFmmConfig = FmmConfig.load();

    private AgeUtils() {
    }

    /** A field the earbuds left unset comes as all zero bytes. */
    public static boolean hasData(byte[] bytes) {
        if (bytes == null) {
            return false;
        }
        for (byte b : bytes) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

    /** Key bytes as the find-my service takes them: two hex digits a byte. */
    public static String bytesToString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /** The key as it is from a key the earbuds sent wrapped (find configuration version 3 on). */
    public static byte[] decodeKey(byte[] key) {
        return KeyUnwrapper.unwrap(key);
    }
}
