package reader;

import java.io.IOException;

/**
 * Reads an image header: unsigned bytes and shorts, blocks of bytes, and skips.
 */
public interface DataReader {
    short readUnsignedByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long byteCount) throws IOException;
}
