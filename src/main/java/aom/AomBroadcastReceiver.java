package aom;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

/**
 * AomManager's receivers; kind picks the group. 0: the earbuds' connection, where an extended
 * status ready sends the Bixby locale and wakeup keyword and a disconnect turns the Bixby mic
 * off. 1: the Bixby packages changing, after which AOM is turned off on the earbuds if it is no
 * longer supported, or the locale is sent again. 2: the earbuds being unpaired, which turns the
 * mic off.
 */
public final class AomBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "Piano_AomManager";
    private static final String PREFIX = "com.samsung.accessory.obsato.core.service.CoreService.";

    public final AomManager manager;
    public final int kind;

    public AomBroadcastReceiver(AomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Log.i(TAG, "onReceive() : " + action);
        switch (kind) {
            case 0:
                if ((PREFIX + "ACTION_DEVICE_EXTENDED_STATUS_READY").equals(action)) {
                    if (AomManager.isAomSupported()) {
                        AomManager.sendBixbyLocale(manager);
                        AomManager.sendBixbyWakeupKeyword(manager);
                    }
                } else if ((PREFIX + "ACTION_DEVICE_DISCONNECTED").equals(action)
                        || (PREFIX + "ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA").equals(action)) {
                    if (manager.micOn) {
                        manager.setBixbyMic(false);
                    }
                }
                return;
            case 1:
                String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
                if (packageName == null || !packageName.startsWith("com.samsung.android.bixby")) {
                    return;
                }
                if (!Application.coreService.isConnected()) {
                    return;
                }
                if (AomManager.isAomSupported()) {
                    AomManager.sendBixbyLocale(manager);
                } else {
                    AomManager.disableAom(manager);
                }
                return;
            default:
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bondState == BluetoothDevice.BOND_NONE && device != null
                        && device.equals(manager.coreService.getDevice()) && manager.micOn) {
                    manager.setBixbyMic(false);
                }
                return;
        }
    }
}
