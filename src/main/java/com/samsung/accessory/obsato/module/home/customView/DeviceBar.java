/*
 * Builds and controls a horizontal bar listing devices from Application.settingsManager in
 * connectionState 2, leaving out the one whose address matches DeviceUtils.getDeviceAddress. The
 * constructor fills a SuggestionAdapter, wires the button and shows the bar through setBarShown,
 * which hands the work to DeviceBarTask. DeviceBarTask, DeviceBarAnimatorAdapter and
 * DeviceBarSizeTask share the animating, pendingTask and initializing fields with this class.
 * addBottomPadding sizes the home list's bottom padding to the bar while it is shown.
 */
package com.samsung.accessory.obsato.module.home.customView;

import android.app.Activity;
import android.app.ActivityOptions;
import com.samsung.android.app.SemActivityOptions;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.provider.DeviceBarState;
import receiver.DeviceBarClickListener;
import app.resources2.Dimens;
import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.search.SuggestionAdapter;
import app.selloff.DeviceUtils;

import debug.DebugLog;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.dashboard.DeviceDashboardBottomSheetActivity;

import java.util.ArrayList;

import logging.AppLog;

public final class DeviceBar {
    public final ViewGroup bar;
    public final ViewGroup content;
    /**
     * The activity's recycler_view, found by id; addBottomPadding does nothing when it is null.
     */
    public final View list;
    public final Activity activity;
    /**
     * Set and cleared by DeviceBarAnimatorAdapter around each show or hide animation.
     */
    public boolean animating = false;
    public DeviceBarTask pendingTask = null;
    /**
     * True only during the constructor, which lets the first show animate even when content is not
     * on screen.
     */
    public boolean initializing = true;

    public DeviceBar(Activity activity, ViewGroup bar) {
        AppLog.info("Piano_DeviceBar", "DeviceBar() : owner=" + DeviceUtils.describe(activity) + ", frame=" + DeviceUtils.describe(bar));
        this.activity = activity;
        this.bar = bar;
        // content is the bar's parent; the animations fade it, and show and hide ask whether it is
        // shown.
        this.content = (ViewGroup) bar.getParent();
        View layout = LayoutInflater.from(activity).inflate(Layout2.layout_mutiple_device_bar, bar, false);
        bar.addView(layout);

        ArrayList<DeviceBarState> deviceBarStates = Application.settingsManager.getDevices();
        ArrayList<DeviceBarState> filterList = new ArrayList<>();
        for(DeviceBarState deviceBarState : deviceBarStates) {
            if (deviceBarState.connectionState == 2) {
                String currentAddress = DeviceUtils.getDeviceAddress();
                if (DeviceUtils.isSameAddress(deviceBarState.address, currentAddress)) {
                    continue;
                }
                Log.i("Piano_DeviceBar", "item  : " + deviceBarState.pluginName);
                filterList.add(deviceBarState);
            }
        }

        ArrayList<DeviceBarState> list = new ArrayList<>();

        RecyclerView recyclerView = bar.findViewById(ViewIds.recycler_view_mutiple_bar);
        SuggestionAdapter adapter = new SuggestionAdapter(this, filterList);
        recyclerView.setAdapter(adapter);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(activity, 0, false);
        recyclerView.setLayoutManager(manager);

        View recyclerView2 = activity.findViewById(ViewIds.recycler_view);
        this.list = recyclerView2;

        bar.findViewById(ViewIds.fab_button_layout).setOnClickListener(new DeviceBarClickListener(11, this));
        // Called while initializing is still true and cleared after, so this first show animates
        // unless the bar is already visible.
        setBarShown(0);
        initializing = false;
    }

    /**
     * Popover width and height come from dimension resources in pixels and are divided by the
     * system density: 720 px at density 3.0 gives 240. Both entries of each array get the same
     * size, and both positions are the origin. The activity starts from bar.activity; owner only
     * supplies the resources.
     */
    public static void openPopOver(DeviceBar bar, Activity owner) {

        int[] widths = new int[2];
        int[] heights = new int[2];
        Resources resources = owner.getResources();
        float density = Resources.getSystem().getDisplayMetrics().density;
        int size = resources.getDimensionPixelSize(Dimens.dashboard_popover_width);
        widths[1] = (int) ((float) size / density);
        widths[0] = widths[1];
        size = resources.getDimensionPixelSize(Dimens.dashboard_popover_height);
        heights[1] = (int) ((float) size / density);
        heights[0] = heights[1];
        StringBuilder message = new StringBuilder();
        message.append("popOverPosition : screenWidth :");
        message.append(owner.getResources().getConfiguration().screenWidthDp);
        message.append(", screenHeight :");
        message.append(owner.getResources().getConfiguration().screenHeightDp);
        AppLog.log("Piano_DeviceBar", message.toString());
        message = new StringBuilder();
        message.append("popOverPosition : width[0] :");
        message.append(widths[0]);
        message.append(",width[1] :");
        message.append(widths[1]);
        message.append(", height[0] :");
        message.append(heights[0]);
        message.append(",height[1] :");
        message.append(heights[1]);
        AppLog.log("Piano_DeviceBar", message.toString());
        Point origin = new Point(0, 0);
        Point[] points = new Point[]{origin, origin};
        ActivityOptions options = ActivityOptions.makeBasic();
        SemActivityOptions.semSetPopOverOptions(options, widths, heights, points, new int[]{66, 66});
        Activity ownerActivity = bar.activity;
        ownerActivity.startActivity(new Intent(ownerActivity, DeviceDashboardBottomSheetActivity.class), options.toBundle());
    }

    public final void addBottomPadding(boolean show) {
        View listView = this.list;
        if (listView != null) {
            View barView = this.bar;
            // measure(0, 0) passes an unspecified measure spec, so the height is the bar's natural
            // height, not one bounded by its parent.
            barView.measure(0, 0);
            int measuredHeight = barView.getMeasuredHeight();
            int defaultPadding = (int) this.activity.getResources()
                    .getDimension(Dimens.home_list_padding_bottom);
            // Left, top and right padding are reset to 0; the bottom gets the bar height when
            // shown, else home_list_padding_bottom.
            listView.setPadding(
                    0,
                    0,
                    0,
                    show ? measuredHeight : defaultPadding);
            DebugLog.logValue("addRecyclerViewBottomPadding() : measureHeight=", measuredHeight, "Piano_DeviceBar");
        }
    }

    /**
     * Mode 0 queues a show; any other value queues a hide.
     */
    public final void setBarShown(int mode) {
        DeviceBarTask task;
        if (mode == 0) {
            task = new DeviceBarTask(this, 0);
        } else {
            task = new DeviceBarTask(this, 1);
        }

        // While an animation runs, only the latest request is kept and posted when it ends
        if (this.animating) {
            this.pendingTask = task;
        } else {
            // When idle, the task runs at once on the calling thread.
            task.run();
        }
    }
}
