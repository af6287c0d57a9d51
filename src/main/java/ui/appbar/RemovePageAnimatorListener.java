/*
 * Finishes removing a page once its delete animation is over. The listener keeps the app bar, the
 * pager and the page position. When the animation ends, it asks the bar to move off that page and
 * remove it, and then to drop the matching indicator. The other callbacks only check that the
 * animator is not null.
 */
package ui.appbar;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;

public final class RemovePageAnimatorListener implements Animator.AnimatorListener {
    public final BasicViewPagerAppBarView appBarView;
    public final ViewPager2 pager;
    public final int position;

    public RemovePageAnimatorListener(BasicViewPagerAppBarView basicViewPagerAppBarView, ViewPager2 viewPager2, int position) {
        this.appBarView = basicViewPagerAppBarView;
        this.pager = viewPager2;
        this.position = position;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // The page is removed before its indicator, and both calls use the position captured at
        // construction, so that index must still point at the same page when the animation ends.
        this.appBarView.moveNextAndRemove(this.pager, this.position);
        this.appBarView.removeIndicator(this.position);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
