/*
 * Handles a button press in a confirmation dialog opened for the pager adapter, with the action
 * code choosing the behavior. Action 0 cancels any scan task the adapter holds, then starts a new
 * BluetoothEnabler when Bluetooth is available or opens the Bluetooth settings from the adapter's
 * activity otherwise. Any other code cancels the dialog.
 */
package app.velribex.tips;

import android.content.DialogInterface;

import app.bluetooth.BluetoothEnabler;
import app.dashboard.ResponseHandler;
import app.selloff.DeviceUtils;
import piano.AddressUtil;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DeviceViewPagerAdapter owner;

    public ConfirmDialogListener(DeviceViewPagerAdapter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.action;
        DeviceViewPagerAdapter adapter = this.owner;
        switch (i) {
            case 0:
                // The previous task is cancelled before adapter.scanTask is overwritten below.
                if (adapter.scanTask != null) {
                    adapter.scanTask.cancel();
                }
                if (DeviceUtils.isBluetoothAvailable()) {
                    adapter.scanTask = new BluetoothEnabler(new ResponseHandler(5, this));
                    adapter.scanTask.execute();
                    return;
                }
                AddressUtil.startBluetoothSettings(adapter.activity);
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
