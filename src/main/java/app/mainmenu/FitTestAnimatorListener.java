package app.mainmenu;

import android.animation.Animator;

import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;

import app.ui3.BaseAnimatorListener;

/**
 * The fit check's progress animation (the first commit's {@code e_2} kind 13): its start asks the
 * earbuds to check the fit; at its end, a result that arrived while the bar ran was parked in
 * {@code isCheckingFit} by the fit test receiver, and is handled now, as the receiver handles one
 * that arrives after the bar.
 */
public final class FitTestAnimatorListener extends BaseAnimatorListener {
    public final FitTestActivity activity;

    public FitTestAnimatorListener(FitTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        activity.sendFitTestSppMessage(true);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (activity.isCheckingFit()) {
            activity.getTimeOutHandler().removeCallbacksAndMessages(null);
            FitTestActivity.Companion.handleTimeout(activity);
        }
    }
}
