/*
 * Routes audio focus changes to one of three receivers picked by kind, with target cast to the
 * matching screen type in the screen cases. For kind 0 the change is only logged. On the ear
 * adaptation screen, a loss stops the test sound and a gain is logged. On the hearing enhancements
 * screen, only a playing media player is touched: ducking lowers it, a loss pauses it, and a full
 * gain restores volume.
 */
package app.piano.dispatch;

import android.media.AudioManager;
import android.media.MediaPlayer;

import debug.DebugLog;

import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {

    // 0: TTS core, 1: ear adaptation screen, otherwise: hearing enhancements screen
    public final int kind;
    /**
     * Must be a RalvaVioActivity when kind is 1, and a HearingEnhancementsActivity for any kind
     * other than 0 or 1, or the cast throws ClassCastException.
     */
    public final Object target;

    public AudioFocusHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        switch (kind) {
            case 0:
                DebugLog.logValue("focus = ", i, "Piano_NotificationTTSCore");
                return;
            case 1:
                // -2 and -1 are AUDIOFOCUS_LOSS_TRANSIENT and AUDIOFOCUS_LOSS; -3, a duckable
                // loss, falls to the last branch and is ignored.
                if (i == -2 || i == -1) {
                    RalvaVioActivity obj = (RalvaVioActivity) target;
                    int state = RalvaVioActivity.INITIAL_STATE;
                    obj.stopTestSound();
                    return;
                } else if (i == 1 || i == 2) {
                    DebugLog.logValue("onAudioFocusChange : ", i, "Piano_RalvaVioActivity");
                    return;
                } else {
                    return;
                }
            default:
                DebugLog.logValue("onAudioFocusChange : ", i, "Piano_HearingEnhancementsActivity");
                HearingEnhancementsActivity obj = (HearingEnhancementsActivity) target;
                MediaPlayer mediaPlayer = obj.mediaPlayer;
                // A null or paused player is left alone, so a regain after a pause caused by a
                // loss does not resume playback.
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    return;
                }
                // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK; volume drops to 20% on both channels.
                if (i == -3) {
                    obj.mediaPlayer.setVolume(0.2f, 0.2f);
                    return;
                } else if (i == -2 || i == -1) {
                    obj.mediaPlayer.pause();
                    return;
                } else if (i != 1) {
                    return;
                } else {
                    obj.mediaPlayer.setVolume(1.0f, 1.0f);
                    return;
                }
        }
    }
}
