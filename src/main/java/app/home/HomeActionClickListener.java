/*
 * Handles taps on the home screen's action views, with one listener class serving several buttons:
 * the actionId passed at construction picks the branch that onClick runs. Branches build and show
 * dialogs on the host activity, start the system settings search, disconnect the device, or hand
 * off to the activity. The rename branch stores its edit field, filters, validity flag and
 * positive button in fields of the activity, so the dialog callbacks and text watcher it attaches
 * read that shared state afterwards.
 */
package app.home;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;

import common.CommonUtil;
import app.legal.DialogDismissListener;
import app.piano.PianoUtil;
import app.piano.dispatch.DispatchRunnable;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import device.DeviceLookup;
import logging.AppLog;
import piano.AddressUtil;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;

import androidx.appcompat.app.AlertDialog;

import app.receiver.AlertDialog2;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;

public final class HomeActionClickListener implements View.OnClickListener {
    public final HomeOneUI8xActivity activity;
    /**
     * Selects the branch in onClick: 0 is the unpair confirmation, 1 the settings search, 2
     * disconnect, 3 the card action, and any other value the rename dialog.
     */
    public final int actionId;

    public HomeActionClickListener(HomeOneUI8xActivity homeActivity, int i) {
        this.actionId = i;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        HomeOneUI8xActivity homeOneUI8xActivity = this.activity;
        switch (i) {
            case 0: {
                Log.i("Piano_HomeOneUI8xActivity", "showConfirmUnpairDialog()");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(homeOneUI8xActivity);
                // The title joins the unpair button label, a space, the device's string form and a
                // question mark, so a label "Unpair" and a device "Buds" give "Unpair Buds?".
                String title = homeOneUI8xActivity.getString(StringIds.text_unpair_action_button) + " "
                        + DeviceLookup.forAddress(DeviceUtils.getDeviceAddress()) + "?";
                AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                alertDialogParams.title = title;
                alertDialogParams.message = homeOneUI8xActivity.getString(StringIds.unpair_description_message);
                // Listener ids 9 and 10 route the buttons in HomeDialogClickListener2: 9 only
                // cancels the dialog, and 10 falls to its default branch.
                alertDialogBuilder.setNegativeButton(Application.instance.getString(StringIds.cancel), new HomeDialogClickListener2(homeOneUI8xActivity, 9));
                alertDialogBuilder.setPositiveButton(homeOneUI8xActivity.getString(StringIds.text_unpair_action_button), new HomeDialogClickListener2(homeOneUI8xActivity, 10));
                AlertDialog dialog = alertDialogBuilder.create();
                // Show listener id 0 casts the host to HomeOneUI8xActivity, colours the positive
                // button red and sets the title to 17sp.
                dialog.setOnShowListener(new HomeDialogShowListener(homeOneUI8xActivity, dialog, 0));
                // The message view is looked up only after show(), since the dialog builds its
                // content views when it is shown.
                dialog.show();
                ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(15.0F);
                return;
            }
            case 1: {
                Intent intent = new Intent("com.android.settings.action.SETTINGS_SEARCH");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeOneUI8xActivity.startActivity(intent);
                return;
            }
            case 2:
                Log.i("Piano_HomeOneUI8xActivity", "Disconnect device");
                Application.coreService.disconnectDevice();
                homeOneUI8xActivity.R();
                return;
            case 3:
                homeOneUI8xActivity.onCardAction();
                return;
            default: {
                CommonUtil.sendEvent2("2352", "239", null, null);
                AppLog.log("Piano_HomeOneUI8xActivity", "editDialog");
                // Both names are re-read from the device lookup each time the dialog opens, so the
                // edit field starts from the current name.
                homeOneUI8xActivity.originalName = DeviceLookup.forAddress(DeviceUtils.getDeviceAddress()).getOriginalName();
                homeOneUI8xActivity.deviceName = DeviceLookup.forAddress(DeviceUtils.getDeviceAddress()).toString();
                View inflate = View.inflate(homeOneUI8xActivity, Layout2.edit_text_rename, null);
                homeOneUI8xActivity.invalidReasonText = (TextView) inflate.findViewById(ViewIds.text_invalid_reason);
                InputMethodManager inputMethodManager = (InputMethodManager) homeOneUI8xActivity.getSystemService("input_method");
                homeOneUI8xActivity.deviceNameEdit = (EditText) inflate.findViewById(ViewIds.editText_device_name);
                homeOneUI8xActivity.deviceNameEdit.setText(homeOneUI8xActivity.deviceName);
                homeOneUI8xActivity.deviceNameEdit.requestFocus();
                homeOneUI8xActivity.deviceNameEdit.selectAll();
                EditText editText = homeOneUI8xActivity.deviceNameEdit;
                // Two filters always apply: slot 0 holds the activity's name filter, and slot 1
                // depends on whether the device supports metadata.
                InputFilter[] inputFilterArr = new InputFilter[2];
                inputFilterArr[0] = homeOneUI8xActivity.nameFilter;
                BluetoothDevice device = AddressUtil.getBluetoothDevice(DeviceUtils.getDeviceAddress());
                // When no Bluetooth device is found for the address, the metadata check is skipped
                // and the default filter is used.
                if (device == null ? false : PianoUtil.isMetadataSupported(device)) {
                    inputFilterArr[1] = homeOneUI8xActivity.metadataNameFilter;
                } else {
                    inputFilterArr[1] = homeOneUI8xActivity.defaultNameFilter;
                }
                editText.setFilters(inputFilterArr);
                // These IME options turn off prediction and ask the keyboard not to offer
                // emoticons, images, stickers or GIFs.
                homeOneUI8xActivity.deviceNameEdit.setPrivateImeOptions("inputType=PredictionOff;disableEmoticonInput=true;disableImage=true;disableSticker=true;disableGifKeyboard=true");
                homeOneUI8xActivity.deviceNameEdit.addTextChangedListener(new n2_2(homeOneUI8xActivity, 3));
                // The name counts as valid when it has any character besides spaces: "  " gives
                // false, and " Buds " strips to "Buds" and gives true; tabs are not removed.
                homeOneUI8xActivity.isNameValid = homeOneUI8xActivity.deviceNameEdit.getText().toString().replaceAll(" ", "").length() > 0;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(homeOneUI8xActivity);
                String string = homeOneUI8xActivity.getString(StringIds.about_earbuds_edit_title);
                AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                alertDialogParams.title = string;
                alertDialogParams.view = inflate;
                alertDialogBuilder.setNegativeButton(homeOneUI8xActivity.getApplicationContext().getString(StringIds.cancel), new HomeDialogClickListener2(homeOneUI8xActivity, 0));
                // Ids 0 and 1 map to cancel and rename in HomeDialogClickListener2; the rename
                // label is passed as a resource id rather than a string.
                alertDialogBuilder.setPositiveButton(StringIds.about_earbuds_edit_rename, new HomeDialogClickListener2(homeOneUI8xActivity, 1));
                alertDialogParams.cancelable = true;
                AlertDialog2 dialog = alertDialogBuilder.create();
                dialog.setOnDismissListener(new DialogDismissListener(1, homeOneUI8xActivity));
                // The dialog is anchored to the tapped view only when both checks pass.
                if (DeviceUtils.isAnchorSupported(homeOneUI8xActivity) && DeviceUtils.isVendorPlatform()) {
                    dialog.semSetAnchor(view);
                }
                dialog.show();
                // Mode 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes around the keyboard
                // instead of being covered by it.
                dialog.getWindow().setSoftInputMode(16);
                // The positive button is fetched after show(), when its view exists, and starts
                // enabled only if the initial name is valid.
                homeOneUI8xActivity.renameButton = dialog.getButton(-1);
                homeOneUI8xActivity.renameButton.setEnabled(homeOneUI8xActivity.isNameValid);
                // Shows the keyboard once the dialog is laid out.
                homeOneUI8xActivity.deviceNameEdit.postDelayed(new DispatchRunnable(homeOneUI8xActivity, 6, inputMethodManager), homeOneUI8xActivity.keyboardDelay);
                return;
            }
        }
    }
}
