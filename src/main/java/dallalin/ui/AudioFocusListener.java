/*
 * Pauses or resumes the hearing-test activity's MediaPlayer when audio focus changes. The listener
 * keeps no state of its own: every decision reads or writes the activity's hasAudioFocus,
 * isMusicPlaying and mediaPlayer fields.
 */
package dallalin.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;

import logging.AppLog;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final DallaLinActivity activity;

    public AudioFocusListener(DallaLinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        int DEFAULT_INDEX = DallaLinActivity.DEFAULT_INDEX;
        DallaLinActivity dallaLinActivity = this.activity;
        AppLog.log("Piano_DallaLinActivity", "onAudioFocusChange : " + focusChange);
        switch (focusChange) {
            // In AudioManager, -2 is transient loss and -1 is loss. Both clear hasAudioFocus and
            // pause only when music is playing and a player exists. isMusicPlaying stays true, so
            // a later gain can resume playback.
            case -2:
            case -1:
                dallaLinActivity.hasAudioFocus = false;
                if (dallaLinActivity.isMusicPlaying) {
                    MediaPlayer mediaPlayer = dallaLinActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        break;
                    }
                    break;
                }
                break;
            // 0 and any other value, such as the ducking loss -3, return without changing
            // anything.
            case 0:
            default:
                return;
            // 1 is gain and 2 is transient gain. Playback restarts only if music was playing and
            // requestAudioFocus() also returns true.
            case 1:
            case 2:
                dallaLinActivity.hasAudioFocus = true;
                if (dallaLinActivity.isMusicPlaying && dallaLinActivity.requestAudioFocus()) {
                    MediaPlayer mediaPlayer2 = dallaLinActivity.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.start();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
