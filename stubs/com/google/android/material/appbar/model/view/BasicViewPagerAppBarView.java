package com.google.android.material.appbar.model.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the basic paged app bar view of the maker's Material fork: pages can be removed,
 * the pager first moving off the page removed.
 */
public class BasicViewPagerAppBarView extends ViewPagerAppBarView {
    /** Whether a page is being animated out. */
    public boolean isDeleteAnimatorRunning;

    public BasicViewPagerAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the pager off the given page, then tells the adapter the page is gone. */
    public void moveNextAndRemove(ViewPager2 pager, int position) {
        if (pager.getCurrentItem() == position && position > 0) {
            pager.setCurrentItem(position - 1, false);
        }
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyItemRemoved(position);
        }
        isDeleteAnimatorRunning = false;
    }

    /** Removes the indicator dot of the given page. */
    public void removeIndicator(int position) {
        getIndicator().removeDot(position);
    }
}
