/*
 * Holds the update file together with the magic, DFU and per-image records parsed from it, plus
 * helpers to read 32-bit little-endian fields and to close streams without throwing.
 */
package ota;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class BinaryFile {
    public final File file;

    public long size;
    public final MagicInfo magicInfo = new MagicInfo();
    public final DfuInfo dfuInfo = new DfuInfo();
    public final ArrayList<BinInfo> binInfos = new ArrayList<>();
    public final ArrayList fragments = new ArrayList<>();

    public BinaryFile(File file) {
        this.file = file;
    }

    public static void closeQuietly(InputStream i) {
        if (i == null) return;
        try {
            i.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assembles four bytes least significant first into a non-negative long, so 78 56 34 12 gives
     * 0x12345678. At end of stream read returns -1, which becomes 0xFF.
     */
    public static long readUInt32(BufferedInputStream stream) throws IOException {
        byte bytes[] = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) stream.read();
        }
        return ((bytes[3] & 0xFFL) << 24) | ((bytes[2] & 0xFFL) << 16) | ((bytes[1] & 0xFFL) << 8) | (bytes[0] & 0xFFL);
    }
}
