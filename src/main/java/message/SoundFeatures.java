package message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import common.AppContext;

/**
 * The sound effects of the sound screens beside the equalizer: whether the connected earbuds
 * offer voice boost and volume normalization (their feature set holds them), and the states the
 * user chose for them, kept on the phone so that they outlive a reconnection.
 */
public final class SoundFeatures {
    private static final String TAG = "Piano_SoundFeatures";
    private static final String PREFS = "sound_features";
    private static final String KEY_VOICE_BOOST = "voice_boost_enabled";
    private static final String KEY_VOLUME_NORMALIZATION = "volume_normalization_enabled";

    private SoundFeatures() {
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isVoiceBoostSupported() {
        return FeatureChecker.isSupported(AudioFeature.VOICE_BOOST);
    }

    public static boolean isVolumeNormalizationSupported() {
        return FeatureChecker.isSupported(AudioFeature.VOLUME_NORMALIZATION);
    }

    public static void setVoiceBoostEnabled(boolean enabled) {
        Log.i(TAG, "setVoiceBoostEnabled : " + enabled);
        prefs().edit().putBoolean(KEY_VOICE_BOOST, enabled).apply();
    }

    public static void setVolumeNormalization(boolean enabled) {
        Log.i(TAG, "setVolumeNormalization : " + enabled);
        prefs().edit().putBoolean(KEY_VOLUME_NORMALIZATION, enabled).apply();
    }
}
