package device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;

/**
 * Answers which earbuds are the current device: the one the core service is connected to, or
 * the last one it knew.
 */
public final class DeviceManager {
    public final Context context;
    public boolean destroyed;

    public DeviceManager(Context context) {
        this.context = context;
    }

    public static BluetoothDevice getCurrentDevice() {
        CoreService2 coreService = Application.coreService;
        return coreService == null ? null : coreService.getDevice();
    }

    public final void destroy() {
        destroyed = true;
    }
}
