package app.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the device connection broadcasts that a DeviceConnectionRegistrar listens for
 * (app.receiver.ActionReceiver's kind 5).
 */
public final class DeviceConnectionReceiver extends BroadcastReceiver {
    public final DeviceConnectionRegistrar target;

    public DeviceConnectionReceiver(DeviceConnectionRegistrar target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceConnectionRegistrar registrar = (DeviceConnectionRegistrar) this.target;
        Log.i(registrar.logTag, intent != null ? intent.getAction() : null);
        String action = intent != null ? intent.getAction() : null;
        if (!Intrinsics.areEqual(action, registrar.actionDeviceConnected)) {
            Intrinsics.areEqual(action, registrar.actionDeviceDisconnected);
        }
    }
}
