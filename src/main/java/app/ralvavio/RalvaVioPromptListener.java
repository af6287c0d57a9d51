/*
 * Reacts when a prompt sound finishes: only after the first sound (mSoundIndex 0) does it send
 * command 3 and schedule a DelayedTaskRunnable of kind 1 three seconds later.
 */
package app.ralvavio;

import android.media.MediaPlayer;

import app.dashboard.DelayedTaskRunnable;

import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;

public final class RalvaVioPromptListener implements MediaPlayer.OnCompletionListener {
    public final RalvaVioActivity activity;

    public RalvaVioPromptListener(RalvaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        boolean isFirstSound;
        RalvaVioActivity activity = this.activity;
        if (activity.mSoundIndex == 0) {
            isFirstSound = true;
        } else {
            isFirstSound = false;
        }
        if (isFirstSound) {
            RalvaVioActivity.sendCommand(3);
            long delayMs = 3000;
            // Posted on mHandler, so the removeCallbacksAndMessages calls in the other RalvaVio
            // listeners cancel it.
            activity.mHandler.postDelayed(new DelayedTaskRunnable(1, this), delayMs);
        }
    }
}
