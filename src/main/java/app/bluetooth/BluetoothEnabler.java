/*
 * Turns Bluetooth on and reports the result through an EnableCallback. execute sets the enabling
 * flag and reports null right away if Bluetooth is already on. Otherwise it registers a ready
 * receiver and a cancel receiver and asks the default adapter to enable. A false result or a
 * thrown error unregisters both receivers and reports "error". When enable() returns true, execute
 * returns with both receivers still registered and the callback not yet called. cancel clears the
 * flag and unregisters the receivers. receiversRegistered guards every unregister.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import com.samsung.accessory.obsato.Application;

import common.CommonUtil;

import compat.PreviewFlags;

import logging.AppLog;

import piano.EnableCallback;

public final class BluetoothEnabler {
    public final EnableCallback callback;
    public boolean enabling;
    public boolean receiversRegistered;

    public final EnablerReceiver cancelReceiver;
    public final EnablerReceiver readyReceiver;

    public BluetoothEnabler(EnableCallback callback) {
        this.callback = callback;

        // create receivers
        this.cancelReceiver = new EnablerReceiver(this, 0);
        this.readyReceiver = new EnablerReceiver(this, 1);
    }

    public final void cancel() {
        AppLog.info("Piano_BluetoothManagerEnabler", "cancel()");
        // cancel does nothing unless execute left enabling true, so calling it twice or after a
        // finished attempt is harmless.
        if (!enabling) {
            return;
        }
        enabling = false;

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that isn't
        // registered, so the flag must be checked and then cleared.
        if (receiversRegistered) {
            Application.instance.unregisterReceiver(cancelReceiver);
            Application.instance.unregisterReceiver(readyReceiver);
            receiversRegistered = false;
        }
    }

    public final void execute() {
        AppLog.info("Piano_BluetoothManagerEnabler", "execute()");
        enabling = true;

        // check if bluetooth is already on
        if (Application.bluetoothManager.isBluetoothOn()) {
            enabling = false;
            boolean registered = receiversRegistered;
            EnablerReceiver cancelReceiver = this.cancelReceiver;
            EnablerReceiver readyReceiver = this.readyReceiver;
            if (registered) {
                Application.instance.unregisterReceiver(cancelReceiver);
                Application.instance.unregisterReceiver(readyReceiver);
                receiversRegistered = false;
            }
            callback.onResult(null);
            return;
        }

        // register ACTION_READY receiver
        {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_READY");

            EnablerReceiver receiver = readyReceiver;

            PreviewFlags.registerReceiver(Application.instance, receiver, intentFilter, null, 4);
        }

        {
            IntentFilter intentFilter = new IntentFilter();

            final String action = "com.samsung.settings.CHINA_NAL_SECURITY_SCAN_CANCEL";
            intentFilter.addAction(action);

            EnablerReceiver receiver = cancelReceiver;

            PreviewFlags.registerReceiver(Application.instance, receiver, intentFilter, null, 2);
        }

        // Set only after both registrations, so each cleanup path removes both receivers together.
        receiversRegistered = true;

        // call enable()
        boolean enableResult = false;
        // getDefaultAdapter returns null on devices without Bluetooth. Catching Throwable turns
        // that case, and any error from enable(), into a false result.
        try {
            enableResult = BluetoothAdapter.getDefaultAdapter().enable();
        } catch (Throwable e) {
            CommonUtil.logException(e);
        }

        // A false return means the enable request was not accepted. Cleanup matches the already-on
        // path, but the callback gets "error".
        if (!enableResult) {
            enabling = false;
            boolean registered = receiversRegistered;
            EnablerReceiver cancelReceiver = this.cancelReceiver;
            EnablerReceiver readyReceiver = this.readyReceiver;
            if (registered) {
                Application.instance.unregisterReceiver(cancelReceiver);
                Application.instance.unregisterReceiver(readyReceiver);
                receiversRegistered = false;
            }
            callback.onResult("error");
        }
    }
}
