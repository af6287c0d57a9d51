package card.holder;

import android.animation.Animator;

import app.ui3.BaseAnimatorListener;
import app.util.CommonUtils;
import com.samsung.accessory.obsato.module.home.card.CardNoiseControls;

public final class NoiseControlAnimatorListener extends BaseAnimatorListener {
    public final CardNoiseControls controls;

    public NoiseControlAnimatorListener(CardNoiseControls cardNoiseControls) {
        this.controls = cardNoiseControls;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        CommonUtils.checkParameterNotNull(animator, "animation");
        this.controls.holder.noiseControlBackground.setEnabledSeekBar(true);
    }
}
