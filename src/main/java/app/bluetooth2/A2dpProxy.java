/*
 * Wraps one BluetoothA2dp proxy and forwards two queries to SemBluetoothA2dp, logging any
 * Throwable and returning a fallback instead of letting it propagate.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;

import com.samsung.android.bluetooth.SemBluetoothA2dp;

import common.CommonUtil;

public final class A2dpProxy {
    public final BluetoothA2dp a2dp;

    public A2dpProxy(BluetoothA2dp bluetoothA2dp) {
        this.a2dp = bluetoothA2dp;
    }

    /**
     * Null means either that no device is streaming or that the query failed; callers cannot tell
     * the two apart.
     */
    public final BluetoothDevice getActiveStreamDevice() {
        try {
            return SemBluetoothA2dp.getActiveStreamDevice(this.a2dp);
        } catch (Throwable error) {
            CommonUtil.logException(error);
            return null;
        }
    }

    public final boolean isDualPlayMode() {
        try {
            return SemBluetoothA2dp.isDualPlayMode(this.a2dp);
        } catch (Throwable error) {
            CommonUtil.logException(error);
            return false;
        }
    }
}
