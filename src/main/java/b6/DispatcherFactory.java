package b6;

import java.io.IOException;
import java.io.RandomAccessFile;

import log.FotaLog;

/**
 * Built per kind: 4 is the file manager of the device management store, 6 and 7 the pools of
 * the notification sources. writeFile writes bytes into a store file at an offset.
 */
public final class DispatcherFactory {
    public final int kind;

    public DispatcherFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Writes data at offset, creating the file when missing. Returns false when it can't be
     * written.
     */
    public static boolean writeFile(int offset, String filePath, byte[] data) {
        try (RandomAccessFile file = new RandomAccessFile(filePath, "rw")) {
            file.seek(offset);
            file.write(data);
            return true;
        } catch (IOException e) {
            FotaLog.error(e.toString());
            return false;
        }
    }
}
