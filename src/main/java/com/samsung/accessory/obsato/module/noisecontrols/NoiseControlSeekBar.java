package com.samsung.accessory.obsato.module.noisecontrols;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar behind the noise-control card's three modes. It moves to a new position with a short
 * animation, and is kept from taking touches while a mode change animates (enabled).
 */
public class NoiseControlSeekBar extends AppCompatSeekBar {
    public boolean enabled = true;

    public NoiseControlSeekBar(Context context) {
        super(context);
    }

    public NoiseControlSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setEnabledSeekBar(boolean enabled) {
        this.enabled = enabled;
        setEnabled(enabled);
    }

    /** Slides the thumb from where it is to progress in 300 ms. */
    public final void setProgressWithAnimation(int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(300L);
        animator.start();
    }
}
