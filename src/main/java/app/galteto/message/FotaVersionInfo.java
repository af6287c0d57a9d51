/*
 * Extracts the software version string from a received frame, decoding it as UTF-8.
 */
package app.galteto.message;

import logging.AppLog;
import kotlin.text.Charsets;

public final class FotaVersionInfo extends SppMessage {
    public final String swVersion;

    public FotaVersionInfo(byte[] data) {
        super(data);
        // Drops 4 leading bytes and 3 trailing bytes. For example, a 20-byte array gives the 13
        // bytes at indices 4 to 16.
        int totalLength = data.length;
        byte offset = 4;
        int length = totalLength - offset;
        int trailer = 2;
        length = length - trailer;
        length -= 1;
        // An array shorter than 7 bytes gives a negative length, and the allocation here throws.
        byte[] versionBytes = new byte[length];
        System.arraycopy(data, offset, versionBytes, 0, length);
        this.swVersion = new String(versionBytes, Charsets.UTF_8);
        AppLog.info("Piano_MsgFotaDeviceInfoSwVersion", "version : ".concat(this.swVersion));
    }
}
