package common;

import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDeviceInfoActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDumpLogActivity;

import app.galteto.message.SppMessage;
import logging.AppLog;

/**
 * Click handler of the verification screens, chosen by kind: 7 asks the earbuds for all their
 * debug data (the reply comes back as ACTION_MSG_ID_DEBUG_GET_ALL_DATA to the device info screen),
 * 8 starts the earbuds' log dump (the log session broadcasts come back to the dump log screen).
 * The button stays disabled until its receiver re-enables it.
 */
public final class ClickListener implements View.OnClickListener {
    /** The debug request that the core service awaits under timer 38. */
    private static final byte MSG_ID_DEBUG_GET_ALL_DATA = 38;

    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7: {
                VerificationDeviceInfoActivity activity = (VerificationDeviceInfoActivity) this.target;
                AppLog.log("Piano_VerificationDeviceInfoActivity", "request device info");
                // Nothing is sent while disconnected, and the button stays usable.
                if (!Application.coreService.isConnected()) {
                    return;
                }
                activity.requestButton.setAlpha(0.4F);
                activity.requestButton.setEnabled(false);
                Application.coreService.sendMessage(new SppMessage(MSG_ID_DEBUG_GET_ALL_DATA));
                return;
            }
            default: {
                VerificationDumpLogActivity activity = (VerificationDumpLogActivity) this.target;
                AppLog.log("Piano_VerificationDumpLogActivity", "start dump log");
                if (!Application.coreService.isConnected()) {
                    return;
                }
                activity.startButton.setAlpha(0.4F);
                activity.startButton.setEnabled(false);
                Application.coreService.getDeviceLogManager().requestDeviceLog();
                return;
            }
        }
    }
}
