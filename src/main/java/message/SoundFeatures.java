package message;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

/**
 * Which of the sound effect settings sent to the earbuds (voice boost, volume normalization) the
 * connected earbuds offer.
 */
public final class SoundFeatures {

    private SoundFeatures() {
    }

    public static boolean isVoiceBoostSupported() {
        return FeatureChecker.isSupported(AudioFeature.VOICE_BOOST);
    }

    public static boolean isVolumeNormalizationSupported() {
        return FeatureChecker.isSupported(AudioFeature.VOLUME_NORMALIZATION);
    }
}
