package compat;

import android.os.Build;

public abstract class VersionFlags {
    public static final int flags;

    // 33554432 (0x02000000) on Android 12 (S) and later, including single-letter preview codenames S..Z
    static {
        int mutabilityFlag = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            mutabilityFlag = 33554432;
        } else {
            String str = Build.VERSION.CODENAME;
            // Pre-release builds report an older SDK_INT, so a one-letter codename from S to Z
            // also qualifies.
            if (str.length() == 1 && str.charAt(0) >= 'S' && str.charAt(0) <= 'Z') {
                mutabilityFlag = 33554432;
            }
        }
        flags = mutabilityFlag;
    }
}
