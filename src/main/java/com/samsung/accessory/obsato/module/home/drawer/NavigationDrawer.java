/*
 * Sets a navigation drawer's width from the screen configuration, then passes the adjusted width
 * spec to the standard NavigationView measurement. onMeasure picks a target width in dp by
 * screen-width band. measureWithWidthPercent turns a percentage into a capped pixel width.
 * resolveMeasureSpec then folds that width into the parent's spec, and the height spec passes
 * through unchanged.
 */
package com.samsung.accessory.obsato.module.home.drawer;

import android.content.Context;
import android.util.AttributeSet;

import common.LogUtil;

import logging.AppLog;

import com.google.android.material.navigation.NavigationView;

public class NavigationDrawer extends NavigationView {
    public NavigationDrawer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Caps a spec at maxSizePx. UNSPECIFIED, or AT_MOST or EXACTLY at or above the cap, becomes
     * EXACTLY maxSizePx, and a smaller spec is returned unchanged. So AT_MOST 1080 with a cap of
     * 800 gives EXACTLY 800, but AT_MOST 600 stays as it is.
     */
    public final int resolveMeasureSpec(int measureSpec, int maxSizePx) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST.
        if (mode == Integer.MIN_VALUE) {
            if (size >= maxSizePx) return MeasureSpec.makeMeasureSpec(maxSizePx, MeasureSpec.EXACTLY);
            return measureSpec;
        }
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(maxSizePx, MeasureSpec.EXACTLY);
        if (mode == MeasureSpec.EXACTLY && size >= maxSizePx) return MeasureSpec.makeMeasureSpec(maxSizePx, MeasureSpec.EXACTLY);
        return measureSpec;
    }

    public final int measureWithWidthPercent(int spec, float widthPercent, int screenWidthDp) {
        final float maxDrawerWidthDp = 350.0f;
        // With 800 dp and 40% the width is 320 dp; with 900 dp it would be 360 dp and is clamped
        // to 350.
        float drawerWidthDp = (screenWidthDp * widthPercent) / 100.0f;
        if (drawerWidthDp > maxDrawerWidthDp) {
            drawerWidthDp = maxDrawerWidthDp;
            AppLog.log("Piano_NavigationView", "force screenWidthDp=" + drawerWidthDp + " (Max width from " + widthPercent + "%)");
        } else {
            AppLog.log("Piano_NavigationView", "force screenWidthDp=" + drawerWidthDp + " (" + widthPercent + "%)");
        }
        // Converts dp to px against the 160 dpi baseline: 320 dp at 480 dpi gives 960 px, and the
        // cast truncates any fraction.
        int widthPx = (int) ((getResources().getConfiguration().densityDpi * drawerWidthDp) / 160.0f);
        return resolveMeasureSpec(spec, widthPx);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        int screenHeightDp = getResources().getConfiguration().screenHeightDp;
        int densityDpi = getResources().getConfiguration().densityDpi;
        LogUtil.logValue(LogUtil.startBuilder("onMeasure() : screenWidthDp=", screenWidthDp, ", screenHeightDp=", screenHeightDp, ", densityDpi="), densityDpi, "Piano_NavigationView");

        // Bands are checked from widest down, so each width falls into exactly one band. A 411 dp
        // phone gets 86%, about 353 dp, which is then clamped to 350.
        if (screenWidthDp >= 960) {
            int maxWidthPx = (int) ((getResources().getConfiguration().densityDpi * 310.0f) / 160.0f);
            widthSpec = resolveMeasureSpec(widthSpec, maxWidthPx);
        } else if (screenWidthDp >= 600) {
            widthSpec = measureWithWidthPercent(widthSpec, 40.0f, screenWidthDp);
        } else if (screenWidthDp >= 480) {
            widthSpec = measureWithWidthPercent(widthSpec, 60.0f, screenWidthDp);
        } else {
            widthSpec = measureWithWidthPercent(widthSpec, 86.0f, screenWidthDp);
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
