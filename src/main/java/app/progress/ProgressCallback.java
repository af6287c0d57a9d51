package app.progress;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.setup.TermsAndConditionsFragment;

/**
 * Keeps a progress spinner turning: when its animation ends it starts again while the spinner is
 * still shown. Kind 2 is the terms screen's continue spinner (owner: TermsAndConditionsFragment).
 */
public final class ProgressCallback extends Animatable2.AnimationCallback {
    public final int kind;
    public final Object owner;

    public ProgressCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        if (this.kind == 2) {
            TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) this.owner;
            if (fragment.progressImage != null && fragment.progressImage.getVisibility() == View.VISIBLE) {
                ((AnimatedVectorDrawable) drawable).start();
            }
        }
    }
}
