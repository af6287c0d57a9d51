package ae;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;

import widget.update.WidgetSettings;
import widget2.WidgetUtil;

/**
 * The seek bars of two settings screens. Kinds 0 and 1 set a widget's background alpha from the
 * transparency bar (0 the UI6 bar in steps of 10, 1 the UI7 bar in steps of 25 from 50) and
 * redraw the preview. Kind 2 is the left/right sound balance: a change made by the user is sent
 * to the earbuds through the screen's short-delay task, and the balance clip plays while the bar
 * is held.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object activity;
    public final int kind;

    public SeekBarListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
            case 1: {
                WidgetSettingBaseActivity screen = (WidgetSettingBaseActivity) this.activity;
                WidgetSettings widgetInfo = screen.widgetInfo;
                int alpha = this.kind == 0 ? progress * 10 : 50 + progress * 25;
                if (widgetInfo == null || widgetInfo.alpha == alpha) {
                    return;
                }
                widgetInfo.alpha = alpha;
                if (screen.alphaText != null) {
                    screen.alphaText.setText(String.format(screen.locale, "%d%%", alpha));
                }
                // The same SDK split as the other settings listeners.
                if (WidgetUtil.isAboveAndroid14()) {
                    screen.refreshGlancePreview();
                } else {
                    screen.prepareContent();
                }
                return;
            }
            default: {
                HearingEnhancementsActivity screen = (HearingEnhancementsActivity) this.activity;
                screen.seekBarLayout.setContentDescription(screen.getBalanceDescription());
                if (fromUser) {
                    screen.counter = progress;
                    screen.shortDelayTask.start();
                }
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (this.kind == 2) {
            HearingEnhancementsActivity screen = (HearingEnhancementsActivity) this.activity;
            if (screen.mediaPlayer != null && screen.audioManager.requestAudioFocus(screen.audioFocusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                screen.mediaPlayer.start();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.kind == 2) {
            HearingEnhancementsActivity screen = (HearingEnhancementsActivity) this.activity;
            screen.shortDelayTask.flush();
            if (screen.mediaPlayer != null && screen.mediaPlayer.isPlaying()) {
                screen.mediaPlayer.pause();
            }
            screen.audioManager.abandonAudioFocus(screen.audioFocusListener);
        }
    }
}
