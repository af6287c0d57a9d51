/*
 * Turns the audio and calls switches of the connections screen into Bluetooth priority calls on
 * the activity's content provider. Mode 0 sets the A2DP priority and any other mode sets the
 * headset priority. Both send 100 when checked and 0 when unchecked, passing the current device
 * address, and then log the new state.
 */
package app.mainmenu;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.samsung.accessory.obsato.module.mainmenu.ConnectionsActivity;

import app.selloff.DeviceUtils;
import common.LogUtil;

public final class PriorityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ConnectionsActivity activity;
    public final /* synthetic */ int mode;

    public PriorityCheckedListener(ConnectionsActivity connectionsActivity, int type) {
        this.mode = type;
        this.activity = connectionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        // i2 and i3 start at opposite defaults: i2 is 0 and is raised to 100 when checked, while
        // i3 is 100 and is lowered to 0 when unchecked. Both branches therefore end with the same
        // checked-to-100 mapping.
        int i2 = 0;
        int i3 = 100;
        ConnectionsActivity connectionsActivity = this.activity;
        switch (i) {
            case 0:
                int i4 = ConnectionsActivity.$r8$clinit;
                connectionsActivity.getClass();
                Bundle bundle = new Bundle();
                if (isChecked) {
                    i2 = 100;
                }
                bundle.putInt("semSetPriorityA2dp", i2);
                // The provider method name doubles as the bundle key, and the device address goes
                // in the arg parameter so the provider can tell which device to update.
                connectionsActivity.getContentResolver().call(connectionsActivity.bluetoothProviderUri, "semSetPriorityA2dp", DeviceUtils.getDeviceAddress(), bundle);
                LogUtil.logValue(new StringBuilder("onClicked mAudioSwitchCompat : "), isChecked, "Piano_ConnectionsActivity");
                return;
            default:
                int i5 = ConnectionsActivity.$r8$clinit;
                connectionsActivity.getClass();
                Bundle bundle2 = new Bundle();
                if (!isChecked) {
                    i3 = 0;
                }
                bundle2.putInt("semSetPriorityHeadset", i3);
                connectionsActivity.getContentResolver().call(connectionsActivity.bluetoothProviderUri, "semSetPriorityHeadset", DeviceUtils.getDeviceAddress(), bundle2);
                LogUtil.logValue(new StringBuilder("onClicked mCallsSwitchCompat : "), isChecked, "Piano_ConnectionsActivity");
                return;
        }
    }
}
