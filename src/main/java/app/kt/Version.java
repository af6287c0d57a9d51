/*
 * Packs a 1.major.minor version into one int code, 1 << 16 | major << 8 | minor, which drives
 * ordering, equality and hashing.
 */
package app.kt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

@SuppressWarnings("unused")
public final class Version implements Comparable {
    public static final Version LATEST = new Version(9, 20);

    public final int major;
    public final int minor;
    public final int code;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;

        // Checks that each component lies in 0..255 so it fits its 8-bit slot, and the check of 1
        // always passes. The fields are assigned first, but the throw still stops construction.
        boolean versionComponentsAreInRange = new IntRange(0, 255).contains(1)
                && new IntRange(0, 255).contains(major)
                && new IntRange(0, 255).contains(minor);
        if (!versionComponentsAreInRange) {
            throw new IllegalArgumentException(("Version components are out of range: 1." + major + "." + minor).toString());
        }

        // For LATEST, 9 and 20 give 65536 + 2304 + 20 = 67860.
        code = VERSION_1_MASK | (major << VERSION_MAJOR_SHIFT) | (minor << VERSION_MINOR_SHIFT);
    }

    @Override
    public int compareTo(Object o) {
        Version other = (Version) o;
        Intrinsics.checkNotNullParameter(other, "other");
        // Codes lie between 65536 and 131071, so the difference cannot overflow and its sign gives
        // the order.
        return code - other.code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        Version other = obj instanceof Version ? (Version) obj : null;
        if (other == null) return false;
        return code == other.code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return "1." + major + "." + minor;
    }

    private static final int VERSION_1_MASK = 1 << 16;

    private static final int VERSION_MAJOR_SHIFT = 8;

    private static final int VERSION_MINOR_SHIFT = 0;
}
