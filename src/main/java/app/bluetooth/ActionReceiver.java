/*
 * Defines one broadcast receiver whose behaviour is fixed by the kind given at construction.
 * addActions adds the filter actions for that kind, and onReceive switches on the same kind. Kind
 * 0 reacts to a ready broadcast and to bond-state changes by reading Constants.DEFAULT. Kind 1
 * rebuilds the search database when the locale changes. Every other kind sends a single-value
 * message to the core service, records an event and cancels a notification. Keep both switches in
 * step when adding a kind.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.selloff.DeviceUtils;

import app.galteto.message.SingleValueMsg;

import app.search4.SearchUtil;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtils;

import com.samsung.accessory.obsato.Application;

import common.CommonUtil;

import common.LogUtil;

import logging.AppLog;

import piano.FilterReceiver;

public final class ActionReceiver extends FilterReceiver {
    public final int kind; // 0 = manufacturer data updater, 1 = search locale updates, other = core service lighting style

    public ActionReceiver(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void addActions(IntentFilter intentFilter) {

        // Kind 0 gets two actions and kind 1 gets one. Any other value falls to default, so kinds
        // 2 and -1 both listen only for the lighting-style action.
        switch (kind) {
            case 0:
                intentFilter.addAction("com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_READY");
                intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                break;
            case 1:
                intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
                break;
            default:
                intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_TURN_OFF_LIGHTING_STYLE");
                break;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // The logged text is whatever LogUtil.requireAction returns for this context and
                // intent.
                AppLog.info("Piano_ManufacturerDataUpdater", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));

                String receivedAction = intent.getAction();
                // An intent with no action is ignored without error.
                if (receivedAction != null) {
                    switch (receivedAction) {
                        // DEFAULT is assigned in a static block rather than initialised inline, so
                        // it is not a compile-time constant and this read really triggers class
                        // initialisation. The JVM runs that initialiser once per class loader, so
                        // later reads change nothing.
                        case "com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_READY": {
                            // reading Constants.DEFAULT runs its static initializer
                            int value = Constants.DEFAULT;
                            break;
                        }
                        case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                            // A missing extra yields Integer.MIN_VALUE, which never equals
                            // BOND_BONDED. Only an intent that reports the bonded state reaches
                            // the read.
                            if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE) == BluetoothDevice.BOND_BONDED) {
                                int value = Constants.DEFAULT;
                            }
                            break;
                    }
                }
                break;
            case 1:
                AppUtils.logSearchInfo("SearchUtil", "onReceive() : " + intent.getAction());

                String action = intent.getAction();

                // Only ACTION_LOCALE_CHANGED rebuilds the search database.
                if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                    SearchUtil.initializeSearchDB(context);
                }
                break;
            default:
                // Both the check and the comparison below use this string from requireAction, not
                // intent.getAction() directly.
                String intentDescription = LogUtil.requireAction(context, "context", intent, "intent");
                AppLog.info("Piano_CoreService", "onReceive() : " + intentDescription);

                // A null or empty string skips the whole branch.
                if (!TextUtils.isEmpty(intentDescription)) {
                    if (Intrinsics.areEqual(intentDescription, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_TURN_OFF_LIGHTING_STYLE")) {
                        // turn off the lighting style
                        SingleValueMsg msg = new SingleValueMsg((byte) -114, (byte) 0x00);
                        // The message goes through the shared Application.coreService instance.
                        Application.coreService.sendMessage(msg);

                        CommonUtil.sendEvent2("event0142", null, null, null);

                        // Removes notification 505 from the application context.
                        DeviceUtils.cancelNotification(Application.instance, 505);
                    }
                }
                break;
        }
    }
}
