/*
 * Handles button presses for home screen dialogs, with the mode given at construction choosing the
 * action. The actions are: start Bluetooth enabling, cancel or dismiss the dialog, request a
 * software update, clear a notification, or store a lost-device notice preference.
 */
package app.home;

import android.content.DialogInterface;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;

import app.bluetooth.BluetoothEnabler;
import app.dashboard.ResponseHandler;
import app.selloff.DeviceUtils;
import fota.FotaDeviceState;
import app.util2.AppUtils;
import piano.AddressUtil;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final HomeActivity activity;

    public HomeDialogClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The index of the pressed button is ignored; only the mode decides what happens.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(this.mode) {
            case 0: {
                HomeActivity activity = this.activity;
                // An earlier enabler still held in the activity field is cancelled before it is
                // replaced.
                BluetoothEnabler bluetoothEnablerTask = activity.bluetoothEnabler;
                if(bluetoothEnablerTask != null) {
                    bluetoothEnablerTask.cancel();
                }
                if(DeviceUtils.isBluetoothAvailable()) {
                    activity.bluetoothEnabler = new BluetoothEnabler(new ResponseHandler(1, this));
                    activity.bluetoothEnabler.execute();
                } else {
                    // When Bluetooth is not available, the user is sent to Bluetooth settings and
                    // no task is started.
                    AddressUtil.startBluetoothSettings(activity);
                }
                return;
            }
            case 1: {
                dialogInterface.cancel();
                return;
            }
            case 2: {
                dialogInterface.cancel();
                return;
            }
            case 3: {
                // Mode 3 does not close the dialog itself.
                FotaDeviceState.requestSoftwareUpdate(Application.instance);
                return;
            }
            case 4: {
                dialogInterface.cancel();
                return;
            }
            case 5: {
                dialogInterface.dismiss();
                DeviceUtils.cancelNotification(Application.instance, 503);
                return;
            }
            default: {
                boolean lost_device = false;
                // The default covers negative modes and modes above 5. It stores false under the
                // current bud's device id, then dismisses the dialog.
                AppUtils.putPreference("fmm_check_notice_lost_device", lost_device, Application.coreService.budInfo.deviceId, false);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
