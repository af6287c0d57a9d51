package prefs;

import android.content.Context;

/**
 * Stands in for the analytics SDK's preference store: what the SDK keeps about its set-up, in the
 * app's own preferences. dmaLevel 0: no diagnostics agent on the device.
 */
public final class AnalyticsPrefs {
    private static final String FILE = "AnalyticsPrefs";
    public static int dmaLevel = 0;

    private AnalyticsPrefs() {
    }

    public static boolean hasKey(Context context, String key) {
        return context.getSharedPreferences(FILE, 0).contains(key);
    }

    public static void storeConfiguration(Context context, Object config) {
        context.getSharedPreferences(FILE, 0).edit().putString("configuration", String.valueOf(config)).apply();
    }

    public static void storeAppVersion(Context context, Object config) {
        context.getSharedPreferences(FILE, 0).edit().putString("appVersionForInit", String.valueOf(config)).apply();
    }
}
