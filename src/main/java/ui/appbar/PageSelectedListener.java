/*
 * Forwards ViewPager2 page selections to the app bar's indicator, so the highlighted dot follows
 * the current page.
 */
package ui.appbar;

import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.widget.s3_2;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    public final BasicViewPagerAppBarView appBarView;

    public PageSelectedListener(BasicViewPagerAppBarView basicViewPagerAppBarView) {
        super();
        this.appBarView = basicViewPagerAppBarView;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        // While a page-delete animation runs, selections are ignored and the indicator is left as
        // it is.
        if (this.appBarView.isDeleteAnimatorRunning) {
            return;
        }
        s3_2 indicator = this.appBarView.getIndicator();
        // With no indicator attached there is nothing to update.
        if (indicator == null) {
            return;
        }
        indicator.setSelectedPosition(position);
    }
}
