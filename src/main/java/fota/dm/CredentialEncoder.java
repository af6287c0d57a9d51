package fota.dm;

import java.nio.charset.Charset;

/**
 * Scrambles the device management server credential: the user name's bytes XORed with a key
 * (taken over again from its start when the name is longer), one char per byte (0 to 255).
 * FotaStore.buildProfile derives the key from the server id, the device id checksums and the
 * user name, and encodes the result for the profile's password.
 */
public final class CredentialEncoder {
    public CredentialEncoder() {
    }

    /** The text's bytes XORed with key, as chars 0 to 255; the text itself when key is empty. */
    public static String encode(String text, byte[] key) {
        byte[] data = text.getBytes(Charset.defaultCharset());
        StringBuilder builder = new StringBuilder(data.length);
        for (int i = 0; i < data.length; i++) {
            int value = key.length > 0 ? data[i] ^ key[i % key.length] : data[i];
            builder.append((char) (value & 255));
        }
        return builder.toString();
    }
}
