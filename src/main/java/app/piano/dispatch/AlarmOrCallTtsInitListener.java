/*
 * Handles the end of a TextToSpeech engine start for either an alarm or a call announcement,
 * chosen by mode. On success it saves the engine's language as the notification language
 * preference when none is stored yet. It then passes the owner's pending alarm or call message to
 * the matching speak method. On failure it only clears the owner's initializing flag.
 */
package app.piano.dispatch;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

import app.util2.AppUtils;
import helpers.AgeUtils;
import logging.AppLog;

public final class AlarmOrCallTtsInitListener implements TextToSpeech.OnInitListener {

    // 0: alarm, otherwise: call
    public final int mode;
    public final NotificationTtsCore owner;

    public AlarmOrCallTtsInitListener(NotificationTtsCore ntc, int mode) {
        this.mode = mode;
        this.owner = ntc;
    }

    @Override
    public final void onInit(final int i) {
        switch (mode) {
            case 0:
                // Cleared before the status check so the flag is reset on both success and
                // failure.
                owner.initializing = false;
                // 0 is TextToSpeech.SUCCESS; any other status skips both the preference write and
                // speaking.
                if (i == 0) {
                    // The preference is filled only once, and a language already saved is never
                    // overwritten here; a null engine skips the lookup but speaking still goes
                    // ahead.
                    if (AppUtils.getString("preference_notification.language", null) == null && owner.tts != null) {
                        final Locale locale = AgeUtils.getTtsLocale(owner.tts);
                        if (locale != null) {
                            AppLog.log("Piano_NotificationTTSCore", "initAlarmTTSListener, set Phone TTS Lang = " + locale.getLanguage());
                            AppUtils.putString("preference_notification.language", locale.getLanguage());
                        } else {
                            Log.e("Piano_NotificationTTSCore", "initAlarmTTSListener, locale is null ");
                        }
                    }
                    owner.speakAlarm(owner.alarmMessage);
                    return;
                }
                return;
            // Any mode other than 0, such as 1 or -1, takes the call branch, which mirrors the
            // alarm branch but logs under a call tag and speaks callMessage.
            default:
                owner.initializing = false;
                if (i == 0) {
                    if (AppUtils.getString("preference_notification.language", null) == null && owner.tts != null) {
                        final Locale locale = AgeUtils.getTtsLocale(owner.tts);
                        if (locale != null) {
                            AppLog.log("Piano_NotificationTTSCore", "initCallTTSListener, set Phone TTS Lang = " + locale.getLanguage());
                            AppUtils.putString("preference_notification.language", locale.getLanguage());
                        } else {
                            Log.e("Piano_NotificationTTSCore", "initCallTTSListener, locale is null ");
                        }
                    }
                    owner.speakCall(owner.callMessage);
                    return;
                }
                return;
        }
    }
}
