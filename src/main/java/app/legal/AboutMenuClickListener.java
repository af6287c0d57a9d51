/*
 * Handles taps on the about-earbuds menu. Depending on kind, it logs an event and opens the legal
 * or battery information screen, or it builds and shows a rename dialog for the current device.
 * The rename path loads the device's current name and state into the activity, inflates an edit
 * field, installs two input filters on it, and wires cancel, rename and dismiss listeners. Later,
 * EditDialogClickListener reads back nameInput and messageText, and DialogDismissListener reads
 * nameInput, so those activity fields must be set here before the dialog shows.
 */
package app.legal;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;

import common.CommonUtil;
import app.device.DeviceName;
import logging.AppLog;
import app.piano.PianoUtil;
import app.piano.dispatch.DispatchRunnable;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.aboutmenu.BatteryInformationActivity;
import com.samsung.accessory.obsato.module.aboutmenu.LegalInformationActivity;
import app.receiver.AlertDialog2;
import app.receiver.AlertDialogBuilder;
import piano.AddressUtil;

public final class AboutMenuClickListener implements View.OnClickListener {

    // 0: legal information, 1: battery information, otherwise rename dialog
    public final int kind;
    public final AboutEarbudsActivity activity;

    public AboutMenuClickListener(AboutEarbudsActivity aboutEarbudsActivity, int kind) {
        this.kind = kind;
        this.activity = aboutEarbudsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonUtil.sendEvent2("2210", "239", null, null);
                this.activity.startActivity(new Intent(this.activity, (Class<?>) LegalInformationActivity.class));
                return;
            case 1:
                CommonUtil.sendEvent2("2262", "239", null, null);
                this.activity.startActivity(new Intent(this.activity, (Class<?>) BatteryInformationActivity.class));
                return;
            default:
                CommonUtil.sendEvent2("2352", "239", null, null);
                AppLog.log("Piano_AboutEarbudsActivity", "editDialog");
                // DeviceName is looked up twice from the same address. Both the state and the
                // display text are stored on the activity before the dialog exists.
                this.activity.state = DeviceName.from(DeviceUtils.getDeviceAddress()).getState();
                this.activity.messageText = DeviceName.from(DeviceUtils.getDeviceAddress()).toString();
                View inflate = View.inflate(this.activity, Layout2.edit_text_rename, null);
                // The invalid-reason label is stored on the activity so the input filters can
                // write error text into it while the user types.
                this.activity.unusedTextView = (TextView)inflate.findViewById(ViewIds.text_invalid_reason);
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                EditText editText = (EditText)inflate.findViewById(ViewIds.editText_device_name);
                this.activity.nameInput = editText;
                // Prefilling the current name and selecting all of it means the first keystroke
                // replaces the old name.
                editText.setText(this.activity.messageText);
                this.activity.nameInput.requestFocus();
                this.activity.nameInput.selectAll();
                TextView textView = this.activity.nameInput;
                // Slot 0 always holds the activity's aliasListener. Slot 1 gets statusListener
                // when a Bluetooth device is found for the address and metadata is supported,
                // otherwise serialListener. Both slots are filled in each case, so the array never
                // carries a null filter.
                InputFilter[] inputFilterArr = new InputFilter[2];
                inputFilterArr[0] = this.activity.aliasListener;
                BluetoothDevice device = AddressUtil.getBluetoothDevice(DeviceUtils.getDeviceAddress());
                if (device != null && PianoUtil.isMetadataSupported(device)) {
                    inputFilterArr[1] = this.activity.statusListener;
                } else {
                    inputFilterArr[1] = this.activity.serialListener;
                }
                textView.setFilters(inputFilterArr);
                // These private IME options turn off prediction, and emoticon, image, sticker and
                // GIF input, for this field.
                this.activity.nameInput.setPrivateImeOptions("inputType=PredictionOff;disableEmoticonInput=true;disableImage=true;disableSticker=true;disableGifKeyboard=true");
                this.activity.nameInput.addTextChangedListener(new n2_2(this.activity, 2));
                // Only spaces are stripped before the length test. For example, a prefill of "  "
                // becomes length 0, so searchHandled is false, which disables the rename button
                // below.
                this.activity.searchHandled = this.activity.nameInput.getText().toString().replaceAll(" ", "").length() > 0;
                AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                builder.params.title = this.activity.getString(StringIds.about_earbuds_edit_title);
                builder.params.view = inflate;
                builder.setNegativeButton(this.activity.getApplicationContext().getString(StringIds.cancel), new EditDialogClickListener(this.activity, 0));
                builder.setPositiveButton(StringIds.about_earbuds_edit_rename, new EditDialogClickListener(this.activity, 1));
                // Any dismissal of this dialog hides the soft keyboard through
                // DialogDismissListener kind 0.
                builder.params.onDismissListener = new DialogDismissListener(0, this.activity);
                builder.params.cancelable = true;
                AlertDialog2 dialog = builder.create();
                // The dialog is anchored to the tapped view only when both the anchor-support
                // check and the vendor-platform check pass.
                if (DeviceUtils.isAnchorSupported(this.activity) && DeviceUtils.isVendorPlatform()) {
                    dialog.semSetAnchor(view);
                }
                dialog.show();
                // 16 is SOFT_INPUT_ADJUST_RESIZE, so the dialog window resizes when the keyboard
                // opens.
                dialog.getWindow().setSoftInputMode(16);
                // -1 is DialogInterface.BUTTON_POSITIVE, the rename button. Its starting enabled
                // state comes from the space-stripped check above.
                this.activity.secondaryButton = dialog.getButton(-1);
                this.activity.secondaryButton.setEnabled(this.activity.searchHandled);
                // Brings up the keyboard once the dialog is shown
                this.activity.nameInput.postDelayed(new DispatchRunnable(this.activity, 4, inputMethodManager), this.activity.clickDelay);
                return;
        }
    }
}
