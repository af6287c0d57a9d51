/*
 * Handles dialog button clicks for the home screen, with the actionId picking the behaviour in
 * onClick. Ids 0, 3, 5, 7 and 9 only cancel the dialog, and 1 applies a rename and updates the
 * title text. Id 2 requests Bluetooth, 4 and 8 dismiss after clearing a notification or a
 * preference, and 6 asks for a software update. Any other id calls the activity's static L().
 */
package app.home;

import android.content.DialogInterface;
import android.text.TextUtils;

import common.CommonUtil;
import app.bluetooth.BluetoothEnabler;
import app.dashboard.ResponseHandler;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import device.DeviceLookup;
import fota.FotaDeviceState;
import logging.AppLog;
import piano.AddressUtil;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;

public final class HomeDialogClickListener2 implements DialogInterface.OnClickListener {
    public final HomeOneUI8xActivity activity;
    public final int actionId;

    public HomeDialogClickListener2(HomeOneUI8xActivity homeActivity, int i) {
        this.actionId = i;
        this.activity = homeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int action = this.actionId;
        HomeOneUI8xActivity homeOneUI8xActivity = this.activity;
        switch (action) {
            case 0:
                dialog.cancel();
                return;
            case 1: {
                // The new name comes from the edit field that the rename dialog stored on the
                // activity, so that dialog must have been shown first.
                homeOneUI8xActivity.deviceName = homeOneUI8xActivity.deviceNameEdit.getText().toString();
                AppLog.log("Piano_HomeOneUI8xActivity", "editDialog() : rename : " + DeviceLookup.forAddress(DeviceUtils.getDeviceAddress()).rename(homeOneUI8xActivity.deviceName));
                String address = DeviceUtils.getDeviceAddress();
                String name = DeviceLookup.forAddress(address).toString();
                // If the lookup's string form is the literal "null", the name stored by the
                // settings manager for the address is used instead.
                if (name.equals("null")) {
                    name = Application.settingsManager.getDeviceName(address);
                }
                if (!TextUtils.isEmpty(name)) {
                    // The event detail is "a" when the name equals the Bluetooth remote name and
                    // "b" otherwise; an empty name sends nothing.
                    CommonUtil.sendEventDetail("2214", name.equals(AddressUtil.getRemoteName(DeviceUtils.getDeviceAddress())) ? "a" : "b");
                }
                AppLog.log("Piano_HomeOneUI8xActivity", "updateDeviceName() : name = " + name);
                // An empty name shows the generic device name string.
                String displayName = TextUtils.isEmpty(name) ? homeOneUI8xActivity.getString(StringIds.device_name) : name;
                homeOneUI8xActivity.appNameLargeText.setText(displayName);
                dialog.cancel();
                return;
            }
            case 2:
                BluetoothEnabler bluetoothEnabler = homeOneUI8xActivity.bluetoothEnabler;
                // Any earlier enabler is cancelled first, so only the new request stays pending;
                // the dialog itself is left open here.
                if (bluetoothEnabler != null) {
                    bluetoothEnabler.cancel();
                }
                if (DeviceUtils.shouldUseBluetoothEnabler()) {
                    homeOneUI8xActivity.bluetoothEnabler = new BluetoothEnabler(new ResponseHandler(3, this));
                    homeOneUI8xActivity.bluetoothEnabler.execute();
                    return;
                }
                AddressUtil.requestBluetooth(homeOneUI8xActivity);
                return;
            case 3:
                dialog.cancel();
                return;
            case 4:
                dialog.dismiss();
                DeviceUtils.cancelNotification(Application.instance, 503);
                return;
            case 5:
                dialog.cancel();
                return;
            case 6:
                FotaDeviceState.requestSoftwareUpdate(Application.instance);
                return;
            case 7:
                dialog.cancel();
                return;
            case 8:
                // This preference is keyed by the earbuds state address from the core service, not
                // by DeviceUtils.getDeviceAddress() as elsewhere.
                AppUtils.putPreference("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.earbudsState.address, false);
                dialog.dismiss();
                return;
            case 9:
                dialog.cancel();
                return;
            default:
                HomeOneUI8xActivity.L(homeOneUI8xActivity);
                return;
        }
    }
}
