/*
 * Handles a button press in the gyro calibration dialogs: type 0 asks the activity to send message
 * 3 with no delay, and every other type opens the home screen.
 */
package app.mainmenu;

import android.content.DialogInterface;

import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity;

public final class GyroCalibrationDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final GyroCalibrationActivity activity;

    public GyroCalibrationDialogListener(GyroCalibrationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are not read, so any button carrying this listener has
        // the same effect.
        switch (type) {
            case 0:
                activity.sendDelayedMessage(3, 0L);
                return;
            default:
                HomeActivity.startHomeActivity(activity);
                return;
        }
    }
}
