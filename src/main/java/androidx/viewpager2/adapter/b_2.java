package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;

/**
 * Page callback of the tips pager (kind 2, target TipsAndUserManualActivity). The pager's list
 * repeats its pages around the real ones (first and last entry are copies), so it can be swiped
 * round: the indicator shows each selected page, and when the pager comes to rest on the first
 * or last entry it jumps, without animation, to the real page that entry copies.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        TipsAndUserManualActivity activity = (TipsAndUserManualActivity) target;
        activity.currentPage = position;
        if (activity.pageIndicator != null) {
            activity.pageIndicator.setPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        TipsAndUserManualActivity activity = (TipsAndUserManualActivity) target;
        if (state != ViewPager2.SCROLL_STATE_IDLE || activity.adapter == null) {
            return;
        }
        int count = activity.adapter.getItemCount();
        int position = activity.viewPager.getCurrentItem();
        if (position == 0) {
            activity.viewPager.setCurrentItem(count - 2, false);
        } else if (position == count - 1) {
            activity.viewPager.setCurrentItem(1, false);
        }
    }
}
