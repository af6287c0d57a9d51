/*
 * Builds an IntentFilter whose actions depend on the constructor argument. The two sets are
 * exactly those AppEventReceiver handles for kind 1 and kind 0.
 */
package app.bluetooth2;

import android.content.IntentFilter;

public final class BluetoothProfileFilter extends IntentFilter {
    // Type 1 matches LE Audio events, any other type matches profile connection state changes.
    public BluetoothProfileFilter(int i) {
        super();
        if (i != 1) {
            addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            addAction("com.samsung.accessory.pianomgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
            // Returning here keeps the two action sets from mixing in one filter.
            return;
        }
        addAction("android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED");
        addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
    }
}
