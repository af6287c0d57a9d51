package accessory.core;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads frames from a connected SPP link until the stream ends: 0xFD, two length bytes (the low
 * 10 bits count type, payload and CRC), the counted bytes, 0xDD. Bytes outside a frame are
 * skipped. When the stream ends or fails the link is dropped.
 */
public final class ReaderThread extends Thread {
    private static final String TAG = "Piano_SppReaderThread";
    public final CoreService link;

    public ReaderThread(CoreService link) {
        super("SppReaderThread");
        this.link = link;
    }

    @Override
    public final void run() {
        InputStream in = link.inputStream;
        try {
            while (in != null && link.state == 2) {
                int b = in.read();
                if (b < 0) {
                    break;
                }
                if (b != 0xFD) {
                    continue;
                }
                int low = in.read();
                int high = in.read();
                if (low < 0 || high < 0) {
                    break;
                }
                int length = ((high & 0xFF) << 8 | (low & 0xFF)) & 1023;
                ByteArrayOutputStream frame = new ByteArrayOutputStream(length + 4);
                frame.write(b);
                frame.write(low);
                frame.write(high);
                for (int i = 0; i < length + 1; i++) {
                    int next = in.read();
                    if (next < 0) {
                        throw new java.io.EOFException("frame cut short");
                    }
                    frame.write(next);
                }
                byte[] bytes = frame.toByteArray();
                if ((bytes[bytes.length - 1] & 0xFF) != 0xDD) {
                    Log.w(TAG, "run() : bad end marker");
                    continue;
                }
                link.onFrameReceived(bytes);
            }
        } catch (Throwable e) {
            Log.e(TAG, "run() : Exception : " + e);
        }
        if (link.state != 0) {
            CoreService.disconnect(link);
        }
    }
}
