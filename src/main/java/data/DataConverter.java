package data;

import androidx.work.Data;

/**
 * Turns stored bytes back into work data; no bytes are empty data.
 */
public final class DataConverter {
    private DataConverter() {
    }

    public static Data toData(byte[] bytes) {
        return bytes == null ? Data.EMPTY : Data.fromByteArray(bytes);
    }
}
