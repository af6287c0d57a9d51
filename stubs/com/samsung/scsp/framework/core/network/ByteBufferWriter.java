package com.samsung.scsp.framework.core.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands in for the cloud SDK's stream copier: copies up to length bytes (all when length is 0 or
 * less) in 32 KiB blocks, telling the progress callback (when given) each block's size.
 */
public final class ByteBufferWriter {
    /** Told the size of each block written. */
    public interface Progress {
        void onProgress(long written);
    }

    private ByteBufferWriter() {
    }

    public static void write(OutputStream out, InputStream in, Progress progress, long length) throws IOException {
        byte[] buffer = new byte[32768];
        long left = length > 0 ? length : Long.MAX_VALUE;
        while (left > 0) {
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (read < 0) {
                break;
            }
            out.write(buffer, 0, read);
            left -= read;
            if (progress != null) {
                progress.onProgress(read);
            }
        }
        out.flush();
    }
}
