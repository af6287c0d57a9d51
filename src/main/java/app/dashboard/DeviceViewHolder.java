/*
 * Holds the views of one dashboard device row, each looked up once by id from the inflated layout.
 * It also keeps the per-bind device record and mode that DeviceListAdapter writes. pendingTask
 * holds a BluetoothEnabler started from a dialog: DialogClickListener cancels any existing one
 * before starting another, and ResponseHandler clears it when the request answers.
 * showConnectingProgress swaps the connection button for a spinner and schedules a follow-up task
 * on the main thread.
 */
package app.dashboard;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.l1_2;

import app.bluetooth.BluetoothEnabler;
import app.resources2.ViewIds;

import com.google.android.flexbox.FlexboxLayout;

public final class DeviceViewHolder extends l1_2 {
    /**
     * Replaced on each bind, since the holder is reused for different positions.
     */
    public DeviceRecord device;
    /**
     * Copied from the adapter's mode on every bind.
     */
    public int mode;
    public BluetoothEnabler pendingTask;
    public final DeviceListAdapter adapter;
    public final View rootView;
    public final RelativeLayout deviceLayout;
    public final ImageView deviceIcon;
    public final TextView deviceDesc;
    public final FlexboxLayout batteryInfoLayout;
    public final TextView batteryInfoText;
    public final View divider;
    public final ImageView connectionButton;
    public final SeslProgressBar connectionProgress;
    public final ConstraintLayout connectionButtonLayout;
    public final FrameLayout updateButtonLayout;
    public final FrameLayout expandButtonLayout;
    public final RelativeLayout updateLayout;
    public final RelativeLayout showMoreLayout;
    public final TextView expandButtonText;

    public DeviceViewHolder(DeviceListAdapter deviceListAdapter, View view) {
        super(view);
        this.adapter = deviceListAdapter;
        this.rootView = view;
        this.deviceLayout = (RelativeLayout) view.findViewById(ViewIds.item_device_layout);
        this.deviceIcon = (ImageView) view.findViewById(ViewIds.item_device_icon);
        this.deviceDesc = (TextView) view.findViewById(ViewIds.item_device_desc);
        this.batteryInfoLayout = (FlexboxLayout) view.findViewById(ViewIds.item_device_battery_info_layout);
        this.batteryInfoText = (TextView) view.findViewById(ViewIds.item_device_battery_info_text);
        this.divider = view.findViewById(ViewIds.list_item_divider);
        this.connectionButton = (ImageView) view.findViewById(ViewIds.connection_btn);
        this.connectionProgress = (SeslProgressBar) view.findViewById(ViewIds.connection_progress);
        this.connectionButtonLayout = (ConstraintLayout) view.findViewById(ViewIds.connection_button_layout);
        this.updateButtonLayout = (FrameLayout) view.findViewById(ViewIds.item_device_update_button_layout);
        this.expandButtonLayout = (FrameLayout) view.findViewById(ViewIds.item_expand_button_layout);
        this.updateLayout = (RelativeLayout) view.findViewById(ViewIds.item_update_layout);
        this.showMoreLayout = (RelativeLayout) view.findViewById(ViewIds.item_show_more_layout);
        this.expandButtonText = (TextView) view.findViewById(ViewIds.text_expand_button);
    }

    /**
     * Hides the button without collapsing its space and shows the spinner. After 10 seconds, a
     * DelayedTaskRunnable of kind 0 runs on the main looper with this holder. Each call posts a
     * new task and does not remove earlier ones.
     */
    public final void showConnectingProgress() {
        this.connectionButton.setVisibility(4);
        this.connectionProgress.setVisibility(0);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunnable(0, this), 10000L);
    }
}
