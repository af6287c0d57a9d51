/*
 * Handles the previous and next arrows of a PageTextIndicatorView. Direction 0 steps the
 * indicator's page down, never below 1; any other direction steps it up, never above maxPage. When
 * the indicator has a click listener, the new page goes to the TipsAndUserManualActivity behind
 * it. The activity then moves its ViewPager to that item, or at the first or last page jumps to an
 * edge item and rewrites its own page counter. The indicator's page is logged in both cases.
 */
package app.ui3;

import android.view.View;

import com.samsung.accessory.obsato.common.ui.PageTextIndicatorView;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;

import debug.DebugLog;
import logging.AppLog;
import app.tips.IndicatorClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class PageIndicatorClickListener implements View.OnClickListener {
    public final PageTextIndicatorView indicator;
    public final int direction;

    public PageIndicatorClickListener(PageTextIndicatorView indicator, int direction) {
        this.direction = direction;
        this.indicator = indicator;
    }

    @Override
    public final void onClick(View view) {
        // Any direction other than 0 takes the next-page branch.
        switch (this.direction) {
            case 0: {
                PageTextIndicatorView pageTextIndicatorView = this.indicator;
                Intrinsics.checkNotNullParameter(pageTextIndicatorView, "this$0");
                // Example: page 1 gives max(1, 0) = 1, so pressing previous on the first page
                // keeps it at 1.
                int currentPage = (int)Math.max(1.0, (double) (pageTextIndicatorView.currentPage - 1));
                pageTextIndicatorView.currentPage = currentPage;
                PageIndicatorListener pageIndicatorListener = pageTextIndicatorView.clickListener;
                if (pageIndicatorListener != null) {
                    // The listener must be an IndicatorClickListener whose target is a
                    // TipsAndUserManualActivity, or the casts throw.
                    TipsAndUserManualActivity tipsAndUserManualActivity = (TipsAndUserManualActivity)((IndicatorClickListener)pageIndicatorListener).target;
                    AppLog.info("Piano_TipsAndUserManualActivity", "mPageIndicatorView onPrevClick " + tipsAndUserManualActivity.currentPage + "/" + currentPage);
                    // Both counters at 1 means previous was pressed on the first page. Example:
                    // with 6 adapter items, the activity's page becomes 4 and the pager moves to
                    // item 0.
                    if (tipsAndUserManualActivity.currentPage == 1 && currentPage == 1) {
                        tipsAndUserManualActivity.currentPage = tipsAndUserManualActivity.adapter.getItemCount() - 2;
                        tipsAndUserManualActivity.viewPager.setCurrentItem(0);
                    } else {
                        tipsAndUserManualActivity.viewPager.setCurrentItem(currentPage);
                    }
                }
                DebugLog.logValue("onPrevClick() prev page : ", pageTextIndicatorView.currentPage, "Piano_PageTextIndicatorView");
                return;
            }
            default: {

                final PageTextIndicatorView mPageIndicatorView = this.indicator;

                Intrinsics.checkNotNullParameter(mPageIndicatorView, "this$0");
                // Example: maxPage 4 and page 4 give min(4, 5) = 4, so the page never passes
                // maxPage.
                final int currentPage2 = (int)Math.min((double)mPageIndicatorView.maxPage, (double)(mPageIndicatorView.currentPage + 1));
                mPageIndicatorView.currentPage = currentPage2;
                final PageIndicatorListener pageIndicatorListener2 = mPageIndicatorView.clickListener;
                if (pageIndicatorListener2 != null) {
                    TipsAndUserManualActivity tipsActivity = (TipsAndUserManualActivity)((IndicatorClickListener)pageIndicatorListener2).target;

                    AppLog.info("Piano_TipsAndUserManualActivity", "mPageIndicatorView onNextClick " + tipsActivity.currentPage + "/" + currentPage2);
                    // Mirrors the previous branch. Example: with 6 items and both counters at 4,
                    // the activity's page becomes 1 and the pager moves to item 5, the last one.
                    if (tipsActivity.currentPage == tipsActivity.adapter.getItemCount() - 2 && currentPage2 == tipsActivity.adapter.getItemCount() - 2) {
                        tipsActivity.currentPage = 1;
                        tipsActivity.viewPager.setCurrentItem(tipsActivity.adapter.getItemCount() - 1);
                    }
                    else {
                        tipsActivity.viewPager.setCurrentItem(currentPage2);
                    }
                }

                DebugLog.logValue("onNextClick() next page : ", mPageIndicatorView.currentPage, "Piano_PageTextIndicatorView");
                return;
            }
        }
    }
}
