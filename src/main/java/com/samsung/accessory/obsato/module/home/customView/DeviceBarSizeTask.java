/*
 * Finishing step run when a hide completes or is skipped; DeviceBarTask creates it with the bar's
 * minimum width and mode 0. Both modes leave the content fully transparent.
 */
package com.samsung.accessory.obsato.module.home.customView;

import android.view.View;

import common.CommonUtil;

// Mode 0 finishes hiding the bar; any other mode keeps it visible at the given width.
public final class DeviceBarSizeTask implements Runnable {
    public final int width;
    public final int mode;
    public final DeviceBar bar;

    public DeviceBarSizeTask(DeviceBar bar, int width, int mode) {
        this.mode = mode;
        this.bar = bar;
        this.width = width;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DeviceBar bar = this.bar;
        int visibleWidth = this.width;
        switch (mode) {
            default: {
                bar.content.setAlpha(0.f);
                bar.bar.setVisibility(View.VISIBLE);
                CommonUtil.setViewWidth(bar.bar, visibleWidth);
                break;
            }
            case 0: {
                // Mode 0 makes the bar INVISIBLE, which keeps its layout space, and drops the list
                // back to its default bottom padding.
                bar.content.setAlpha(0.f);
                bar.bar.setVisibility(View.INVISIBLE);
                CommonUtil.setViewWidth(bar.bar, visibleWidth);
                bar.addBottomPadding(false);
                break;
            }
        }
    }
}
