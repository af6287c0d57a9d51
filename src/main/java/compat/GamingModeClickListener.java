package compat;

import android.view.View;

import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;

import logging.AppLog;

/**
 * Click on the row around the labs screen's gaming mode switch (kind 9): flips the switch, whose
 * own change listener then tells the earbuds and stores the setting.
 */
public final class GamingModeClickListener implements View.OnClickListener {
    public final int kind;
    public final LabsActivity activity;

    public GamingModeClickListener(int kind, LabsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppLog.log("Piano_LabsActivity", "gaming mode switch layout clicked");
        // A switch that takes no clicks (device locked) is left as it is.
        if (!this.activity.gamingModeSwitch.isClickable()) {
            return;
        }
        this.activity.gamingModeSwitch.setChecked(!this.activity.gamingModeSwitch.isChecked());
    }
}
