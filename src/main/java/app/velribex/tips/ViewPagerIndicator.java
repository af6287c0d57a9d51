/*
 * Listens to the home ViewPager2 and keeps the page dots and device switching in step with it.
 * onPageSelected marks the dot at the page index modulo the dot count. onPageScrollStateChanged
 * acts only on pages whose record is not the current device: when scrolling becomes idle it starts
 * the swipe animation and launches that device's plugin, and on any other scroll state it resets
 * the swipe state. mList must line up with the pager's pages, since the current item indexes it.
 */
package app.velribex.tips;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.accessory.obsato.module.home.activity.HomeActivity;

import app.dashboard.DeviceRecord;
import app.selloff.DeviceUtils;
import androidx.viewpager2.widget.ViewPager2;
import app.resources2.Dimens;

import java.util.ArrayList;

public final class ViewPagerIndicator extends ViewPager2.OnPageChangeCallback {
    public final HomeActivity activity;
    public final int dotBackgroundRes;
    public final LinearLayout dotContainer;
    public String selectedId;
    /**
     * Must be set before a scroll stops on another device's page, since that path reads its
     * target.
     */
    public HomeSwipeHolder wrapper = null;
    public final ArrayList<DeviceRecord> mList;


    public ViewPagerIndicator(HomeActivity activity, LinearLayout dotContainer, int dotBackgroundRes) {
        this.mList = new ArrayList<>();
        new Handler(Looper.getMainLooper());
        this.activity = activity;
        this.dotContainer = dotContainer;
        this.dotBackgroundRes = dotBackgroundRes;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        int currentItem = this.activity.viewPager.getCurrentItem();
        // A current item past the end of mList returns early instead of throwing.
        if (currentItem >= this.mList.size()) {
            return;
        }
        Log.i("Piano_ViewIndicator", "List size: " + this.mList.size());
        DeviceRecord deviceRecord = this.mList.get(currentItem);
        Log.i("Piano_ViewIndicator", " currentIndex: " + currentItem);
        // Scrolling on the current device's own page never starts a switch.
        if (DeviceUtils.getDeviceAddress().equals(deviceRecord.deviceId)) {
            return;
        }
        // State 0 is ViewPager2.SCROLL_STATE_IDLE, so the switch starts only after the page has
        // settled.
        if (i == 0) {
            HomeActivity target = (HomeActivity) this.wrapper.target;
            // Start the swipe animation before switching to the selected device
            Log.i("Piano_HomeActivity", "startSwipeAnimation()");
            target.contentView.setVisibility(View.INVISIBLE);
            target.swipeAnimationStarted = true;
            target.swipeLayout.setVisibility(View.VISIBLE);
            target.swipeStartView.setVisibility(View.VISIBLE);
            target.swipeEndView.setVisibility(View.VISIBLE);
            DeviceUtils.launchPlugin(this.activity.parentActivity, DeviceUtils.getDeviceAddress(), deviceRecord.deviceId, deviceRecord.packageName);
            return;
        }
        // Dragging or settling on another device's page resets the swipe state instead.
        HomeActivity target2 = (HomeActivity) this.wrapper.target;
        target2.resetSwipeState();
    }

    @Override
    public final void onPageSelected(int i) {
        if (this.dotContainer.getChildCount() > 1) {
            // The page index wraps by the dot count: with 4 dots, page 5 selects dot 1. With one
            // dot or none, nothing changes.
            int childCount = i % this.dotContainer.getChildCount();
            for (int i2 = 0; i2 < this.dotContainer.getChildCount(); i2++) {
                this.dotContainer.getChildAt(i2).setSelected(i2 == childCount);
            }
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Builds a square dot sized by the dot-size dimension, with equal left and right margins and
     * dotBackgroundRes as its background, and inserts it at index i. i must lie between 0 and the
     * current child count, or addView throws.
     */
    public final ImageView addDot(int i) {
        ImageView imageView = new ImageView(this.activity);
        Resources resources = this.activity.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(Dimens.main_viewpager_indicator_dot_size);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(Dimens.main_viewpager_indicator_dot_lr_margin);
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        marginLayoutParams.setMargins(dimensionPixelSize2, 0, dimensionPixelSize2, 0);
        imageView.setLayoutParams(marginLayoutParams);
        imageView.setBackgroundResource(this.dotBackgroundRes);
        this.dotContainer.addView(imageView, i);
        return imageView;
    }

    /**
     * Linear search by deviceId that returns the first match. equals is called on the record's id,
     * so a null selectedId matches nothing and gives -1, as does an empty list.
     */
    public final int indexOfSelected() {
        for (int i = 0; i < this.mList.size(); i++) {
            if (this.mList.get(i).deviceId.equals(this.selectedId)) {
                return i;
            }
        }
        return -1;
    }
}
