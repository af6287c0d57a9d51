package ej;

import android.util.Base64;

/**
 * Text encoding of the update agent's credentials: chars of one byte each (0 to 255) written
 * as Base64 without line breaks.
 */
public final class ChipMeasure {
    private ChipMeasure() {
    }

    /** The chars' low bytes in Base64 (NO_WRAP); "" for none. */
    public static String encodeChars(char[] chars) {
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
