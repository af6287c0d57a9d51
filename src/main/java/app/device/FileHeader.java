/*
 * Writes and reads back a fixed 24-byte file header: two ints (version code, flags) followed by
 * two longs (timestamp, size). Values are stored in the big-endian order DataOutputStream uses.
 * writeTo and readFrom use the same field order, so a header written and then read back compares
 * equal.
 */
package app.device;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int versionCode;
    public final int flags;
    public final long timestamp;
    public final long size;

    /**
     * Reads only the first 24 bytes. A shorter file raises EOFException, and any bytes after the
     * header are ignored. The stream closes either way.
     */
    public static FileHeader readFrom(File fileObj) throws IOException {
        try (DataInputStream inputStream =
                new DataInputStream(new FileInputStream(fileObj))) {
            return new FileHeader(
                    inputStream.readInt(), // versionCode
                    inputStream.readInt(), // flags
                    inputStream.readLong(), // timestamp
                    inputStream.readLong() // size
            );
        }
    }

    /**
     * Deletes any existing file first, then writes the four fields. The finally block closes the
     * stream even if a write fails, which can leave a partial file.
     */
    public final void writeTo(File file) throws IOException {
        file.delete();
        DataOutputStream stream = new DataOutputStream(new FileOutputStream(file));

        try {
            stream.writeInt(this.versionCode);
            stream.writeInt(this.flags);
            stream.writeLong(this.timestamp);
            stream.writeLong(this.size);
        } finally {
            stream.close();
        }
    }

    public FileHeader(int versionCode, int flags, long timestamp, long size) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.timestamp = timestamp;
        this.size = size;
    }

    /**
     * Compares all four fields, the same ones hashCode uses, so equal headers hash alike.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        else if (object != null && object instanceof FileHeader) {
            FileHeader other = (FileHeader) object;
            return this.flags == other.flags
                    && this.timestamp == other.timestamp
                    && this.versionCode == other.versionCode
                    && this.size == other.size;
        } else
            return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.flags, this.timestamp, this.versionCode, this.size);
    }
}
