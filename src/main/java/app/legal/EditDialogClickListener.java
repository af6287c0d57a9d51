/*
 * Handles the rename dialog's buttons. Kind 0 cancels the dialog. Any other kind reads the typed
 * name, renames the current device, refreshes the shown name, and then cancels the dialog.
 */
package app.legal;

import android.content.DialogInterface;

import app.device.DeviceName;
import logging.AppLog;
import app.selloff.DeviceUtils;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;

public final class EditDialogClickListener implements DialogInterface.OnClickListener {

    // 0: cancel, otherwise rename
    public final int kind;
    public final AboutEarbudsActivity activity;

    public EditDialogClickListener(AboutEarbudsActivity aboutEarbudsActivity, int kind) {
        this.kind = kind;
        this.activity = aboutEarbudsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                // The typed text is stored in messageText first, so the activity holds the new
                // name before the rename and refresh run.
                this.activity.messageText = this.activity.nameInput.getText().toString();
                // The rename result is only logged, and the dialog closes whatever it returns.
                AppLog.log("Piano_AboutEarbudsActivity", "editDialog() : rename : " + DeviceName.from(DeviceUtils.getDeviceAddress()).rename(this.activity.messageText));
                this.activity.updateDeviceName2();
                // Dialog.cancel goes on to dismiss, so the dismiss listener still runs and hides
                // the keyboard.
                dialogInterface.cancel();
                return;
        }
    }
}
