/*
 * Holds the update file's magic, version, CRC and length as longs, with -1 meaning unset, plus a
 * text form for logging.
 */
package ota;

import com.bumptech.glide.d_2;

public final class MagicInfo {
    public long magic = -1L;
    public long version = -1L;
    public long crc = -1L;
    public long length = -1L;

    @Override
    public final String toString() {
        return "MagicInfor(magic=" + d_2.Z(magic) + ", version=" + d_2.Z(version) + ", crc=" + d_2.Z(crc) + ", length=" + d_2.Z(length) + ')';
    }
}
