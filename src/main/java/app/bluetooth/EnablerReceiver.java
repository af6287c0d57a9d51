/*
 * Ends a pending Bluetooth enable request held by a BluetoothEnabler owner when one of two
 * broadcasts arrives. An instance built with mode 0 acts only on the cancel action, and any other
 * mode only on the ready action; other actions are just logged. Both paths clear owner.enabling,
 * unregister the owner's cancel and ready receivers, and report through owner.callback, with null
 * for ready or "cancelled" for cancel.
 */
package app.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;

import logging.AppLog;

import kotlin.jvm.internal.Intrinsics;

public final class EnablerReceiver extends BroadcastReceiver
{
    private static final int MODE_CANCEL = 0;

    public final int mode;
    public final BluetoothEnabler owner;

    public EnablerReceiver(BluetoothEnabler owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        switch (mode)
        {
            default:
                AppLog.log("Piano_BluetoothManagerEnabler", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                if (Intrinsics.areEqual("com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_READY", intent.getAction()))
                {
                    owner.enabling = false;

                    // The flag stops a later broadcast to either receiver from unregistering
                    // receivers that are already removed, which Context.unregisterReceiver rejects
                    // with IllegalArgumentException.
                    if (owner.receiversRegistered)
                    {
                        Application.instance.unregisterReceiver(owner.cancelReceiver);
                        Application.instance.unregisterReceiver(owner.readyReceiver);
                        owner.receiversRegistered = false;
                    }

                    // Receivers are removed and enabling is cleared before the callback runs, so
                    // the callback already sees the request as finished.
                    owner.callback.onResult(null);
                }
            break;
            case MODE_CANCEL:
                AppLog.log("Piano_BluetoothManagerEnabler", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                if (Intrinsics.areEqual("com.samsung.settings.CHINA_NAL_SECURITY_SCAN_CANCEL", intent.getAction()))
                {
                    owner.enabling = false;

                    if (owner.receiversRegistered)
                    {
                        Application.instance.unregisterReceiver(owner.cancelReceiver);
                        Application.instance.unregisterReceiver(owner.readyReceiver);
                        owner.receiversRegistered = false;
                    }

                    owner.callback.onResult("cancelled");
                }
            break;
        }
    }
}
