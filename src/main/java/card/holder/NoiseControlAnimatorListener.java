/*
 * Re-enables the noise control seek bar on the card's holder when an animation this listener is
 * attached to finishes.
 */
package card.holder;

import android.animation.Animator;

import app.ui3.BaseAnimatorListener;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.accessory.obsato.module.home.card.CardNoiseControls;

public final class NoiseControlAnimatorListener extends BaseAnimatorListener {
    public final CardNoiseControls controls;

    public NoiseControlAnimatorListener(CardNoiseControls cardNoiseControls) {
        this.controls = cardNoiseControls;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Throws if a null animator is passed, before the seek bar is touched.
        Intrinsics.checkNotNullParameter(animator, "animation");
        // The card's holder must be set by the time the animation ends.
        this.controls.holder.noiseControlBackground.setEnabledSeekBar(true);
    }
}
