/*
 * Builds ordinalMap sized to ArrayUtils.values(3).length, setting indices 1 and 2 to themselves
 * and leaving index 0 at zero.
 */
package ordinal;

import strings.ArrayUtils;

// Ordinal lookup table for a three-valued enum.
public abstract class StateOrdinalMap {
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[ArrayUtils.values(3).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        ordinalMap = iArr;
    }
}
