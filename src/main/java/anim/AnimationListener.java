/*
 * Routes animator lifecycle callbacks to one of several targets, chosen by kind: 0 for a
 * PressScaleHelper, 1 for an ObjectAnimator, 2 for a SeslExpandableContainer, and any other value
 * for a LottieSwitcherView. PressScaleHelper's constructor registers kind 0, whose end callback
 * applies the animator's value as the view's scale. For the Lottie switcher, the start callback
 * reports the playing index and preloads the next animation into the other of two children. The
 * end callback hides the finished child, commits the precomputed indexes and plays again, so
 * playback cycles through the list while alternating between the two views.
 */
package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.SeslExpandableContainer;
import com.samsung.accessory.obsato.module.tipsmanual.TipsUseTouchpadBasicFragment;

import common.LogUtil;

import com.samsung.accessory.obsato.module.tipsmanual.TouchpadTipsStartListener;

import app.ui3.LottieStartListener;
import app.ui3.LottieSwitcherView;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationListener implements Animator.AnimatorListener {
    // Selects which kind of target this listener drives.
    public final int kind;
    /**
     * Cast on each callback to the type that kind implies. Kind 1's cancel, repeat and end
     * callbacks never read it.
     */
    public final Object target;

    public AnimationListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Kind 1 only null-checks the animator on cancel, repeat and end. Its real work happens in
        // onAnimationStart.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object obj = this.target;
        switch (this.kind) {
            // Reads the current animated value, so the animator passed in must be the helper's
            // ValueAnimator. At a normal end, that is the last value of its range.
            case 0:
                ((PressScaleHelper) obj).applyScale(((Float) ((ValueAnimator) animator).getAnimatedValue()).floatValue());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 2:
                SeslExpandableContainer seslExpandableContainer = (SeslExpandableContainer) obj;
                // F is read before it is flipped below, so the old value picks which view becomes
                // fully opaque: the child at index 1 when set, otherwise C.
                if (seslExpandableContainer.F) {
                    seslExpandableContainer.getChildAt(1).setAlpha(1.0f);
                } else {
                    seslExpandableContainer.C.setAlpha(1.0f);
                }
                // Flipped before a() and setExpanded run, so D.setExpanded receives the toggled
                // value.
                seslExpandableContainer.F = !seslExpandableContainer.F;
                seslExpandableContainer.a();
                seslExpandableContainer.D.setExpanded(seslExpandableContainer.F);
                return;
            default:
                LottieSwitcherView lottieSwitcherView = (LottieSwitcherView) obj;
                // Hides the finished child (4 is View.INVISIBLE) before the other one plays.
                lottieSwitcherView.getChildAt(lottieSwitcherView.activeIndex).setVisibility(4);
                // Commits the next play index and child index that onAnimationStart computed.
                // playActive then runs with those values.
                lottieSwitcherView.playCount = lottieSwitcherView.repeatCount;
                lottieSwitcherView.activeIndex = lottieSwitcherView.cycleCount;
                lottieSwitcherView.playActive();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Here the target is the ObjectAnimator itself, and its own target is shown as the
                // animation starts (0 is View.VISIBLE). A non-View target is left alone.
                Object animationTarget = ((ObjectAnimator) obj).getTarget();
                View view = animationTarget instanceof View ? (View) animationTarget : null;
                if (view == null) {
                    return;
                }
                view.setVisibility(0);
                return;
            case 2:
                return;
            default:
                StringBuilder sb = new StringBuilder("mCurResIndex : ");
                LottieSwitcherView lottieSwitcherView = (LottieSwitcherView) obj;
                // Logs the index that is about to play.
                LogUtil.logValue(sb, lottieSwitcherView.playCount, "Piano_LottieVIListView");
                LottieStartListener lottieStartListener = lottieSwitcherView.startListener;
                // Only a set listener is notified. It is reached through the fragment held by
                // TouchpadTipsStartListener, with the current play index.
                if (lottieStartListener != null) {
                    int i = lottieSwitcherView.playCount;
                    ((TouchpadTipsStartListener) lottieStartListener).fragment.onAnimationIndexChanged(i);
                }
                try {
                    // Precomputes the next animation index, wrapping over animationList, and
                    // selects the other of the two children. For example, with 3 animations,
                    // playCount 2 and activeIndex 0 give repeatCount 0 and cycleCount 1, so the
                    // idle child loads the first animation while the current one plays. An empty
                    // list makes the modulo throw, which the catch only prints.
                    lottieSwitcherView.repeatCount = (lottieSwitcherView.playCount + 1) % lottieSwitcherView.animationList.length;
                    lottieSwitcherView.cycleCount = (lottieSwitcherView.activeIndex + 1) % 2;
                    ((LottieAnimationView) lottieSwitcherView.getChildAt(lottieSwitcherView.cycleCount)).setAnimation(lottieSwitcherView.animationList[lottieSwitcherView.repeatCount]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
