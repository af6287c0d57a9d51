package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.budslog.BudsLogWriter;

/**
 * Writes the earbuds' headset, A2DP and bond changes to the buds log of a BudsLogManager
 * (app.receiver.ActionReceiver's kind 14).
 */
public final class BudsLogReceiver extends BroadcastReceiver {
    public final BudsLogManager target;

    public BudsLogReceiver(BudsLogManager target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast without a device extra is only logged. lastAddress is set before the
        // action is examined, so any broadcast carrying a device updates it, even one that
        // writes no log.
        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        if (device != null) {
            BudsLogManager budsLogManager = (BudsLogManager) this.target;
            budsLogManager.lastAddress = device.getAddress();
            // When missing, the state reads as 0 and the previous state as -1. The bond
            // extras below default to Integer.MIN_VALUE instead.
            int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
            int preState = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);
            String action = intent.getAction();
            if (action != null) {
                // Log types: 3 for headset, 4 for A2DP, 5 for bond changes.
                switch (action) {
                    case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                        BudsLogWriter.write(3, BudsLogManager.buildStateLog(budsLogManager, preState, state));
                        break;
                    case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                        BudsLogWriter.write(4, BudsLogManager.buildStateLog(budsLogManager, preState, state));
                        break;
                    case "android.bluetooth.device.action.BOND_STATE_CHANGED": {
                        int pre = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                        int curr = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        BudsLogWriter.write(5, BudsLogManager.buildStateLog(budsLogManager, pre, curr));
                        break;
                    }
                    default:
                        break;
                }
            }
        } else {
            Log.e("Piano_BudsLogManager", "device is null!!");
        }
    }
}
