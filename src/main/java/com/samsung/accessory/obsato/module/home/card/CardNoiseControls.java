package com.samsung.accessory.obsato.module.home.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.Layout2;

import card.holder.CardFactory;
import card.holder.CardHolderBase;
import card.holder.NoiseControlAnimatorListener;
import card.holder.NoiseControlClickListener;
import card.holder.NoiseControlViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.obsato.Application;

/**
 * Noise-control card of the home screen: noise cancelling, off and ambient sound, left to right,
 * on a seek bar with a label for each. Tapping a label changes the mode (NoiseControlClickListener);
 * the seek bar takes no touches while the new mode's animation plays.
 */
public class CardNoiseControls extends CardFactory {
    public final Activity activity;
    public NoiseControlViewHolder holder;

    public CardNoiseControls(Activity activity) {
        this.activity = activity;
    }

    /**
     * Seek bar position of a noise mode: 1 (noise cancelling) is 0, 0 (off) is 1 and 2 (ambient
     * sound) is 2.
     */
    public static int progressForMode(int mode) {
        switch (mode) {
            case 1:
                return 0;
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    /** Keeps the mode just sent to the earbuds as the current one. */
    public static void saveNoiseMode(int mode) {
        Application.coreService.earBudsInfo.noiseControlMode = mode;
    }

    @Override
    public final CardHolderBase createHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout2.card_noise_control, parent, false);
        return new NoiseControlViewHolder(view);
    }

    @Override
    public final void bind(CardHolderBase holder) {
        this.holder = (NoiseControlViewHolder) holder;
        release();
    }

    /**
     * Shows the current mode: its label and activate animation, the others' deactivated. The
     * controls work only while the earbuds are connected.
     */
    @Override
    public final void release() {
        if (holder == null) {
            return;
        }
        int mode = Application.coreService.earBudsInfo.noiseControlMode;
        boolean connected = Application.coreService.isConnected();
        holder.textNoiseReduction.setOnClickListener(new NoiseControlClickListener(this, 0));
        holder.textNoiseControlOff.setOnClickListener(new NoiseControlClickListener(this, 1));
        holder.textAmbientSound.setOnClickListener(new NoiseControlClickListener(this, 2));
        holder.textNoiseReduction.setSelected(mode == 1);
        holder.textNoiseControlOff.setSelected(mode == 0);
        holder.textAmbientSound.setSelected(mode == 2);
        holder.textNoiseReduction.setEnabled(connected);
        holder.textNoiseControlOff.setEnabled(connected);
        holder.textAmbientSound.setEnabled(connected);
        holder.noiseControlBackground.setProgress(progressForMode(mode));
        holder.noiseControlBackground.setEnabledSeekBar(false);
        show(holder.lottieNoiseCancelActivate, holder.lottieNoiseCancelDeactivate, mode == 1);
        show(holder.lottieOffActivate, holder.lottieOffDeactivate, mode == 0);
        show(holder.lottieAmbientSoundActivate, holder.lottieAmbientDeactivate, mode == 2);
        if (!connected) {
            return;
        }
        LottieAnimationView active = mode == 1 ? holder.lottieNoiseCancelActivate
                : mode == 2 ? holder.lottieAmbientSoundActivate : holder.lottieOffActivate;
        if (active == null) {
            holder.noiseControlBackground.setEnabledSeekBar(true);
            return;
        }
        // The seek bar takes touches again when the animation ends.
        active.removeAllAnimatorListeners();
        active.addAnimatorListener(new NoiseControlAnimatorListener(this));
        active.playAnimation();
    }

    private static void show(LottieAnimationView activate, LottieAnimationView deactivate, boolean selected) {
        if (activate != null) {
            activate.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        if (deactivate != null) {
            deactivate.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
