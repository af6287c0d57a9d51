package receiver;

import android.view.View;

import com.samsung.accessory.obsato.module.aboutgalaxybuds.AboutGalaxyBudsActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.AboutGalaxyWearableActivity;

import logging.AppLog;

/**
 * The title of an about screen (kind 5 the earbuds app's, 6 the wearable manager's): a tap
 * checks again for an app update, and the screen counts the checks so asked for.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ActivityClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 5) {
            AboutGalaxyBudsActivity screen = (AboutGalaxyBudsActivity) this.activity;
            screen.setUpdateCheckCount(screen.getUpdateCheckCount() + 1);
            AppLog.log("Piano_AboutGalaxyBudsActivity", "check again: " + screen.getUpdateCheckCount());
            screen.startUpdateCheck();
        } else {
            AboutGalaxyWearableActivity screen = (AboutGalaxyWearableActivity) this.activity;
            screen.setUpdateCheckCount(screen.getUpdateCheckCount() + 1);
            AppLog.log("Piano_AboutGalaxyWearableActivity", "check again: " + screen.getUpdateCheckCount());
            screen.startUpdateCheck();
        }
    }
}
