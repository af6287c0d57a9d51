/*
 * Handles a click on one row of the device dashboard. The row position given at construction picks
 * the action. Position 0 toggles the list between its first three devices and all of them.
 * Position 1 connects or disconnects the row's device, depending on its current connection state.
 * Any other position opens the row's device. Every branch works on state held by the holder's
 * adapter (the expanded flag, the visibleDevices and allDevices lists, and the activity), so the
 * adapter must fill those before a click can arrive.
 */
package app.dashboard;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.landelor.DialogButtonListener;
import app.resources2.StringIds;
import app.elsanor.PianoHelper;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;

import piano.AddressUtil;

public final class DashboardItemClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the show-more row, 1 for the connect button, and any
     * other value for the device row itself.
     */
    public final int position;
    /**
     * Gives access to the row's views, its device (which may be null on the default branch) and
     * the shared adapter.
     */
    public final DeviceViewHolder holder;

    public DashboardItemClickListener(DeviceViewHolder holder, int position) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0: {
                // The flag is flipped first, so the rest of this branch acts on the new state.
                this.holder.adapter.expanded = !this.holder.adapter.expanded;

                // 8 is View.GONE and 0 is View.VISIBLE. The show-more row disappears once the list
                // is expanded and comes back when it collapses.
                int visibility = this.holder.adapter.expanded ? 8 : 0;
                this.holder.showMoreLayout.setVisibility(visibility);
                DeviceListAdapter adapter = this.holder.adapter;
                ArrayList visibleDevices = adapter.visibleDevices;
                if (adapter.expanded) {
                    Log.i("Piano_DashBoardViewAdapter", "showMoreLessDevice() : show more");
                    // This appends entries from index 3 onward and assumes visibleDevices holds
                    // only the first three. For example, with 5 devices, indices 3 and 4 are added
                    // and 5 are shown.
                    for (int index = 3; index < adapter.allDevices.size(); ++index) {
                        visibleDevices.add(adapter.allDevices.get(index));
                    }

                    Log.i("Piano_DashBoardViewAdapter", "showMoreLessDevice() : show more size: " + visibleDevices.size());
                } else {
                    Log.i("Piano_DashBoardViewAdapter", "showMoreLessDevice() : show less from " + visibleDevices.size() + " -> " + 3);

                    // Entries are removed from the end down to index 3, so lower indices stay
                    // valid while removing. A 5-entry list loses index 4 and then index 3, which
                    // leaves 3. A list of 3 or fewer is left as it is.
                    for (int index = visibleDevices.size() - 1; index >= 3; --index) {
                        visibleDevices.remove(index);
                    }
                }

                adapter.d();
                break;
            }
            case 1: {
                // The spinner replaces the button before the state check. DelayedTaskRunnable's
                // type 0 task is the step that puts the button back.
                this.holder.showConnectingProgress();
                String deviceId = this.holder.device.deviceId;
                // State 0 leads to a connect request and state 2 to a disconnect request. Any
                // other value does nothing more here.
                int connectStatus = PianoHelper.getConnectionState(this.holder.rootView.getContext(), deviceId);
                if (connectStatus == 0) {
                    // With Bluetooth off, the user is asked first. OK hands deviceId to a
                    // DialogClickListener of type 0, and Cancel uses a DialogButtonListener of
                    // type 2.
                    if (!AddressUtil.isBluetoothEnabled()) {
                        Log.i("Piano_DashBoardViewAdapter", "requestConnectToDevice() : BluetoothManager is NOT ready");
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.holder.adapter.activity);
                        builder.setMessage(StringIds.turn_on_bluetooth_q);
                        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(this, 0, deviceId));
                        builder.setNegativeButton(android.R.string.cancel, new DialogButtonListener(2, this));
                        builder.show();
                    } else {
                        Log.i("Piano_DashBoardViewAdapter", "requestConnectToDevice() : BluetoothManager is ready");

                        try {
                            PianoHelper.sendConnectRequest(deviceId);
                        } catch (Exception e) {
                            Log.i("Piano_DashBoardViewAdapter", "Connect device: " + AddressUtil.formatAddress(deviceId) + " " + e);
                        }
                    }
                } else if (connectStatus == 2) {
                    Log.i("Piano_DashBoardViewAdapter", "Disconnect device: " + AddressUtil.formatAddress(deviceId));

                    try {
                        Log.i("Piano_DashboardHelper", "requestDisconnect(" + AddressUtil.formatAddress(deviceId) + ")");
                        // The disconnect request goes out as a broadcast that carries the device
                        // id and is limited to holders of the given permission.
                        PianoHelper.sendDashboardBroadcast2(Application.instance, deviceId, "com.samsung.android.wearable.dashboard.action.DISCONNECT_REQUEST", "com.samsung.android.wearable.permission.DEVICE_DASHBOARD_PERMISSION");
                        // This records, under this device id, that the user chose to disconnect.
                        // It is reached only if the broadcast call did not throw.
                        AppUtils.putPreference("home_activity.disconnected_by_user", Boolean.TRUE, deviceId, false);
                    } catch (Exception e) {
                        Log.i("Piano_DashBoardViewAdapter", "Disconnect device: " + AddressUtil.formatAddress(deviceId) + " " + e);
                    }
                }
                break;
            }
            default: {
                Log.i("Piano_DashBoardViewAdapter", "setOnClickListener() click on item " + (this.holder.device != null ? this.holder.device.deviceName : null));
                if (this.holder.device != null) {
                    String userId = DeviceUtils.getDeviceAddress();
                    String deviceId = this.holder.device.deviceId;
                    // If the row's device has the address that DeviceUtils.getDeviceAddress
                    // reports, only the dashboard activity closes.
                    if (DeviceUtils.isSameAddress(deviceId, userId)) {
                        this.holder.adapter.activity.finish();
                    } else {
                        Activity activity = this.holder.adapter.activity;
                        userId = DeviceUtils.getDeviceAddress();
                        deviceId = this.holder.device.deviceId;
                        // Otherwise the device's plugin is launched with the current address, the
                        // row's device id and its package name. finishAffinity then closes this
                        // activity and the ones below it in the same task.
                        DeviceUtils.launchPlugin(activity, userId, deviceId, this.holder.device.packageName);
                        Object sharedObject = compat.PreviewFlags.lock;
                        this.holder.adapter.activity.finishAffinity();
                    }
                }
            }
        }

    }
}
