/*
 * Collects the noise control card's seek bar, six animation views and three labels once, when the
 * holder is built. Each of the three options has a deactivate view, an activate view and a label.
 * The lookups are cast directly with no null check. A missing id leaves that field null instead of
 * failing construction, while a view of the wrong type still throws ClassCastException.
 */
package card.holder;

import android.view.View;
import android.widget.TextView;

import app.resources2.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.obsato.module.noisecontrols.NoiseControlSeekBar;

public final class NoiseControlViewHolder extends CardHolderBase {
    /**
     * Shared with the listeners: NoiseControlClickListener reads its enabled flag and animates its
     * progress, and NoiseControlAnimatorListener enables it again when an animation ends.
     */
    public final NoiseControlSeekBar noiseControlBackground;
    /**
     * The three deactivate views here and the three activate views below follow the same option
     * order: noise cancel, off, ambient.
     */
    public final LottieAnimationView lottieNoiseCancelDeactivate;
    public final LottieAnimationView lottieOffDeactivate;
    public final LottieAnimationView lottieAmbientDeactivate;
    public final LottieAnimationView lottieNoiseCancelActivate;
    public final LottieAnimationView lottieOffActivate;
    public final LottieAnimationView lottieAmbientSoundActivate;
    /**
     * The labels follow the same option order as the animation views.
     */
    public final TextView textNoiseReduction;
    public final TextView textNoiseControlOff;
    public final TextView textAmbientSound;

    public NoiseControlViewHolder(View view) {
        super(view);
        this.noiseControlBackground = (NoiseControlSeekBar) view.findViewById(ViewIds.image_noise_control_background);
        this.lottieNoiseCancelDeactivate = (LottieAnimationView) view.findViewById(ViewIds.lottie_anc_noise_cancel_deactivate);
        this.lottieOffDeactivate = (LottieAnimationView) view.findViewById(ViewIds.lottie_anc_off_deactivate);
        this.lottieAmbientDeactivate = (LottieAnimationView) view.findViewById(ViewIds.lottie_anc_ambient_deactivate);
        this.lottieNoiseCancelActivate = (LottieAnimationView) view.findViewById(ViewIds.lottie_anc_noise_cancel_activate);
        this.lottieOffActivate = (LottieAnimationView) view.findViewById(ViewIds.lottie_anc_off_activate);
        this.lottieAmbientSoundActivate = (LottieAnimationView) view.findViewById(ViewIds.lottie_anc_ambient_sound_activate);
        this.textNoiseReduction = (TextView) view.findViewById(ViewIds.text_noise_reduction);
        this.textNoiseControlOff = (TextView) view.findViewById(ViewIds.text_noise_control_off);
        this.textAmbientSound = (TextView) view.findViewById(ViewIds.text_ambient_sound);
    }
}
