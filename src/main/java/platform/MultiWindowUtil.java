package platform;

import android.content.Context;
import android.os.Build;

/**
 * Whether the maker's platform extensions (floating features, platform version) can be used
 * here, read once from the platform version field of android.os.Build.VERSION.
 */
public final class MultiWindowUtil {

    /** The maker's platform version, or 0 on other platforms. */
    static final int SEM_PLATFORM_INT = readSemPlatformInt();

    /** The maker's platform extensions are present. */
    public static final boolean isSupported = SEM_PLATFORM_INT > 0;

    private MultiWindowUtil() {
    }

    private static int readSemPlatformInt() {
        try {
            return Build.VERSION.class.getField("SEM_PLATFORM_INT").getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    public static boolean isSupported() {
        return isSupported;
    }

    /** The maker's platform is at least that version (e.g. 110000). */
    public static boolean isVersionSupported(Context context, int version) {
        return SEM_PLATFORM_INT >= version;
    }

    /** Display cutouts can be laid out around (API 28 on). */
    public static boolean isCutoutSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
