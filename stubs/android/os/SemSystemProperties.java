/*
 * Stand-in for the maker's framework class android.os.SemSystemProperties: reads a system
 * property through the platform's own SystemProperties.
 */
package android.os;

public final class SemSystemProperties {
    private SemSystemProperties() {
    }

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }
}
