/*
 * Holds the download state for one named binary file: offsets, sizes, timings, a CRC-32 value, a
 * byte list and a Version. Static helpers read a little-endian 32-bit value from a buffered stream
 * and close streams without throwing. getFileCrc32 logs the stored CRC and returns it.
 */
package fenravo;

import app.widget.FenraVoLog;

import debug.DebugLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class BinaryDownloader {
    public long blockOffset;
    public final ArrayList byteArrayList;
    public long contentSize;
    public long fileCrc32;
    public final String fileName;
    public int state;
    public long totalSize;
    public long totalTime;
    public long elapsedTime;
    public final String tag = "Piano_WHCMDownloadBinaryFile";
    public final Version versionFenraVo;

    public BinaryDownloader(String str) {
        this.byteArrayList = new ArrayList<>();
        this.versionFenraVo = new Version();
        this.fileName = str;
    }

    // reads four bytes as a little-endian unsigned 32-bit value
    public static long readUInt32(BufferedInputStream stream) {
        try {
            byte[] bytes = new byte[4];
            // A return of -1 means the stream was already at its end.
            if (stream.read(bytes) == -1) {
                throw new IOException();
            }
            // Masking each byte with 0xffL keeps the result in 0..4294967295. For example, bytes
            // 01 02 03 04 give 0x04030201.
            long upper = (bytes[3] & 0xffL) << 24 | (bytes[2] & 0xffL) << 16 | (bytes[1] & 0xffL) << 8;
            return 0xffL & bytes[0] | upper;
        } catch (Throwable thrown) {
            // The IOException or any other throwable is rethrown unchanged, so callers need not
            // declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null stream is skipped. A failing close is printed and never thrown.
     */
    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final long getFileCrc32() {
        ArrayList defaultFiles = FenraVoDefaults.DEFAULT_FILES;
        String message = DebugLog.concat("getFile_crc32 :", this.fileCrc32);
        String logTag = this.tag;
        FenraVoLog.info(logTag, message);
        return this.fileCrc32;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so the original throwable propagates as-is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
