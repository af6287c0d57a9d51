package helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.samsung.accessory.obsato.module.LaunchActivity;

import app.resources2.StringIds;
import logging.AppLog;

import java.util.Locale;

/**
 * Small helpers of the notification read-out and of the routine settings screens: the text-to-speech
 * engine's language, and what a routine screen does when the routine can't be set up now.
 */
public final class AgeUtils {
    private AgeUtils() {
    }

    /** The language of the engine's current voice, else of its default voice; null when it has none. */
    public static Locale getTtsLocale(TextToSpeech tts) {
        Voice voice = tts.getVoice();
        if (voice == null) {
            voice = tts.getDefaultVoice();
        }
        return voice != null ? voice.getLocale() : null;
    }

    /**
     * A routine screen opened with a negative valid_state (the app is not ready for the routine,
     * e.g. no earbuds set up): asks the user to open the app instead, and the screen closes when
     * the question is dismissed.
     */
    public static void handleInvalidState(Activity activity, int validState) {
        AppLog.log("Piano_RoutineBaseActivity", "invalid state : " + validState);
        new AlertDialog.Builder(activity)
                .setNegativeButton(StringIds.routine_cancel, null)
                .setPositiveButton(StringIds.routine_open_galaxy_wearable, (dialog, which) -> {
                    Intent intent = new Intent(activity, LaunchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                })
                .setOnDismissListener(dialog -> activity.finish())
                .show();
    }
}
