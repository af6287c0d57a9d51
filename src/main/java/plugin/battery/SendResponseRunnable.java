/*
 * Sends a plugin response broadcast back to the requesting package, carrying the result and data
 * for one device address and request action. The broadcast goes only to receivers holding the
 * permission passed to sendBroadcast, and it always labels the device type as earbud.
 */
package plugin.battery;

import debug.DebugLog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import logging.AppLog;

public final class SendResponseRunnable implements Runnable {
    public final Context context;
    public final String data;
    public final String deviceAddress;
    public final String packageName;
    public final String requestAction;
    public final String result;

    public SendResponseRunnable(String result, String data, String packageName, String deviceAddress, String requestAction, Context context) {
        this.packageName = packageName;
        this.deviceAddress = deviceAddress;
        this.requestAction = requestAction;
        this.context = context;
        this.result = result;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            String pkgName = this.packageName;
            AppLog.log("Piano_PluginInterfaceReceiver", "SendResponseRunnable : run() : " + pkgName);
            Intent intent = new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE");
            // Package, address and action must all be non-empty; otherwise the thrown exception is
            // logged by the catch and nothing is sent.
            if (TextUtils.isEmpty(this.packageName) || TextUtils.isEmpty(this.deviceAddress) || TextUtils.isEmpty(this.requestAction)) {
                throw new Exception("requestPkgName=" + this.packageName + ", deviceAddress=" + this.deviceAddress + ", requestAction=" + this.requestAction);
            }
            intent.setPackage(this.packageName);
            intent.putExtra("device_address", this.deviceAddress);
            intent.putExtra("request_action", this.requestAction);
            intent.putExtra("device_type", "earbud");
            // data and result are passed through unchecked, so they may be null or empty.
            intent.putExtra("data", this.data);
            intent.putExtra("result", this.result);
            this.context.sendBroadcast(intent, "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER");
        } catch (Throwable e) {
            DebugLog.logError("SendResponseRunnable : run() : Exception : ", e, "Piano_PluginInterfaceReceiver");
        }
    }
}
