/*
 * Handles a dialog button press on the neck calibration screen by asking the activity to send a
 * message with no delay: message 4 for type 0 and 5 for every other type. Which button was pressed
 * is not read.
 */
package app.mainmenu;

import android.content.DialogInterface;

import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;

public final class NeckCalibrationDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final NeckCalibrationActivity activity;

    public NeckCalibrationDialogListener(NeckCalibrationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                activity.sendDelayedMessage(4, 0L);
                return;
            default:
                activity.sendDelayedMessage(5, 0L);
                return;
        }
    }
}
