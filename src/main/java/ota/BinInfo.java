/*
 * Describes one binary image inside the update file (type, form, length, MD5, CRC32, version and
 * offset), with -1 or empty defaults marking unset fields, plus a text form for logging.
 */
package ota;

import com.bumptech.glide.d_2;
import java.util.Arrays;

public final class BinInfo {
    public int type = -1;
    public int form = -1;
    public long length = -1;
    public byte[] md5 = new byte[0];
    public long crc32 = -1;
    public String version = "";
    public long offset = -1;

    @Override
    public final String toString() {
        return "BinInfor(type=" + d_2.Z(type) + ", form=" + d_2.Z(form) + ", length=" + d_2.Z(length) + ", md5='" + Arrays.toString(md5) + "', crc32=" + d_2.Z(crc32) + ", ver='" + version + "', offset=" + d_2.Z(offset) + ')';
    }
}
