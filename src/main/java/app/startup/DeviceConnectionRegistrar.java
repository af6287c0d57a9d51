/*
 * Registers a receiver for device connect and disconnect broadcasts as soon as it is constructed,
 * using the given context. Creating the object is what starts the listening.
 */
package app.startup;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import app.receiver.ActionReceiver;

import kotlin.jvm.internal.Intrinsics;

import compat.PreviewFlags;

public final class DeviceConnectionRegistrar {
    public final String logTag = "Piano_CompanionAppsApplication";

    public final String actionDeviceConnected = "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED";
    public final String actionDeviceDisconnected = "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED";

    public DeviceConnectionRegistrar(Context context) {
        // A null context throws here, before any receiver is created or registered.
        Intrinsics.checkNotNullParameter(context, "instance");
        ActionReceiver receiver = new ActionReceiver(5, this);
        Log.i(logTag, "create()");
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(actionDeviceConnected);
        ifilter.addAction(actionDeviceDisconnected);
        // The registration uses the given context, so it lasts as long as that context keeps it.
        PreviewFlags.registerReceiver(context, receiver, ifilter, null, 2);
    }
}
