package labs;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

import gaming.GamingModeSupport;

/**
 * Whether the earbuds have a labs feature for the labs screen to show: clear call sound, the
 * hearing enhancement or gaming mode.
 */
public final class LabsFeature {
    private LabsFeature() {
    }

    public static boolean isAvailable() {
        return FeatureChecker.isSupported(AudioFeature.EXTRA_CLEAR_CALL_SOUND)
                || FeatureChecker.isSupported(AudioFeature.EXTRA_HEARING_ENHANCEMENT_LV5)
                || GamingModeSupport.isSupported();
    }
}
