/*
 * Handles the end of a TextToSpeech engine start for the general notification path. It resets the
 * owner's initializing flag. On success it fills the notification language preference from the
 * engine's locale if none is stored, then calls the owner's initialize with the flag given at
 * construction. A failed start is only logged.
 */
package app.piano.dispatch;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

import debug.DebugLog;
import app.util2.AppUtils;
import helpers.AgeUtils;
import logging.AppLog;

public final class NotificationTtsInitListener implements TextToSpeech.OnInitListener {

    public final NotificationTtsCore owner;
    /**
     * Passed unchanged to owner.initialize once the engine reports success.
     */
    public final boolean flag;

    public NotificationTtsInitListener(NotificationTtsCore ntc, boolean flag) {
        this.owner = ntc;
        this.flag = flag;
    }

    @Override
    public final void onInit(final int i) {
        DebugLog.logValue("mTTS onInit() ", i, "Piano_NotificationTTSCore");
        owner.initializing = false;
        if (i == 0) {
            if (AppUtils.getString("preference_notification.language", null) == null && owner.tts != null) {
                final Locale locale = AgeUtils.getTtsLocale(owner.tts);
                AppLog.log("Piano_NotificationTTSCore", "onInit():getTTSLanguage(mTTS) = " + locale);
                if (locale != null) {
                    AppLog.log("Piano_NotificationTTSCore", "onInit():locale.getLanguage() = " + locale.getLanguage());
                    AppUtils.putString("preference_notification.language", locale.getLanguage());
                } else {
                    Log.e("Piano_NotificationTTSCore", "onInit():locale is null");
                }
            }
            // Unlike the alarm and call listener, this step is skipped when the owner has no
            // engine, even on success.
            if (owner.tts != null) {
                owner.initialize(flag);
            }
        } else {
            AppLog.log("Piano_NotificationTTSCore", "onInit(), Could not initialize TextToSpeech.");
        }
    }
}
