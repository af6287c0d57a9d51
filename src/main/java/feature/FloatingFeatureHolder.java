/*
 * Lazily created singleton that answers device feature-flag queries. When
 * MultiWindowUtil.isSupported() holds, flags come from SemFloatingFeature. Otherwise isEnabled
 * reaches a FloatingFeature class by reflection and calls getEnableStatus, while the three
 * specific checks return false. The support test runs again on each call, and only one of the two
 * fields is set, so it must give the same answer as at construction.
 */
package feature;

import com.samsung.android.feature.SemFloatingFeature;

import logging.AppLog;

import platform.MultiWindowUtil;
import platform.ReflectionUtil;

public final class FloatingFeatureHolder {
    public static FloatingFeatureHolder instance;
    public SemFloatingFeature floatingFeature;
    public Object reflectedFeature;

    public FloatingFeatureHolder() {
        if (MultiWindowUtil.isSupported()) {
            this.floatingFeature = SemFloatingFeature.getInstance();
        } else {
            this.reflectedFeature = ReflectionUtil.invokeStatic("com.samsung.android.feature.FloatingFeature", "getInstance");
        }
    }

    /**
     * Builds the holder on the first call and returns that same instance afterwards.
     */
    public static FloatingFeatureHolder getInstance() {
        if (instance == null) {
            instance = new FloatingFeatureHolder();
        }
        return instance;
    }

    public final boolean isEnabled(String str) {
        if (MultiWindowUtil.isSupported()) {
            return this.floatingFeature.getBoolean(str);
        }
        Object status = ReflectionUtil.invoke(this.reflectedFeature, "getEnableStatus", new Object[]{str});
        // A null or non-Boolean reflective result counts as disabled.
        return (status instanceof Boolean) && ((Boolean) status).booleanValue();
    }

    public final boolean isBixbySupported() {
        if (MultiWindowUtil.isSupported()) {
            return this.floatingFeature.getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_BIXBY");
        }
        return false;
    }

    public final boolean isLoudnessNormalizationSupported() {
        if (!MultiWindowUtil.isSupported()) {
            return false;
        }
        boolean supported = this.floatingFeature.getBoolean("SEC_FLOATING_FEATURE_MMFW_SUPPORT_DOLBY_AUDIO");
        AppLog.log("Piano_FloatingFeature", "LoudnessNormalizationSupport = " + supported);
        return supported;
    }

    public final boolean isSoundAliveSupported(String str) {
        if (!MultiWindowUtil.isSupported()) {
            return false;
        }
        String version = this.floatingFeature.getString("SEC_FLOATING_FEATURE_AUDIO_CONFIG_SOUNDALIVE_VERSION");
        AppLog.log("Piano_FloatingFeature", "SoundAlive feature: " + version);
        // Matches when str occurs anywhere in the reported version string, not only as the whole
        // value.
        return version.contains(str);
    }
}
