package fota;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.dashboard.DeviceViewHolder;
import app.selloff.DeviceUtils;

import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;

/**
 * The update button of a dashboard row (kind 1), shown when the registry marks an update for the
 * device: for the earbuds this app manages it opens the software update screen; another device's
 * update is offered by the app that manages it, which is started instead.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceViewHolder holder;
    public final boolean ownDevice;

    public UpdateClickListener(int kind, DeviceViewHolder holder, boolean ownDevice) {
        this.kind = kind;
        this.holder = holder;
        this.ownDevice = ownDevice;
    }

    @Override
    public final void onClick(View view) {
        Log.i("Piano_DashBoardViewAdapter", "update clicked : own device = " + this.ownDevice);
        if (this.ownDevice) {
            Activity activity = this.holder.adapter.activity;
            activity.startActivity(new Intent(activity, EarbudsSoftwareUpdateActivity.class));
        } else {
            DeviceUtils.launchApp(this.holder.device.packageName);
        }
    }
}
