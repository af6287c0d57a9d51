package offlinefinding;

import java.util.Arrays;

/**
 * Stands in for the unwrapping of the offline-finding keys that earbuds of find configuration
 * version 3 and later send wrapped: the maker's find-my protocol, which is not in the app. The
 * stand-in hands the key bytes back as they arrive.
 */
public final class KeyUnwrapper {
    private KeyUnwrapper() {
    }

    public static byte[] unwrap(byte[] wrapped) {
        return Arrays.copyOf(wrapped, wrapped.length);
    }
}
