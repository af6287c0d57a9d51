package callback;

import android.os.Handler;
import android.os.Message;

import calibration.CalibrationStep;

import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;

/**
 * Handler callback of a step-driven screen. Kind 4: the gyro calibration screen, whose messages
 * go to the step it is showing (calibrationTask); kind 5: the neck calibration screen (its
 * calibrationHelper). With no step shown a message is not handled.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        CalibrationStep step = kind == 5 ? ((NeckCalibrationActivity) target).calibrationHelper
                : ((GyroCalibrationActivity) target).calibrationTask;
        return step != null && step.handleMessage(message);
    }
}
