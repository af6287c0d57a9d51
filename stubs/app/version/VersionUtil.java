package app.version;

import android.content.Context;

/**
 * Stands in for the routine SDK's version check. The routine service is not part of this build,
 * so no version is supported and the routine provider stays disabled.
 */
public final class VersionUtil {
    private VersionUtil() {
    }

    public static boolean isSupported(Context context, int minVersion) {
        return false;
    }
}
