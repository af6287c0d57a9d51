/*
 * Handles the labs screen's clear call sound switch: outside a call it stores the new value in the
 * settings and in clearCallSoundState and sends it to the earbuds, while during a call it sets the
 * switch back and shows a toast instead.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import android.util.Log;
import android.widget.CompoundButton;

import accessory.core.CoreService2;
import app.galteto.message.SingleValueMsg;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.support.SupportUtils;
import com.samsung.accessory.obsato.Application;

/**
 * Sends the labs screen's clear call sound switch to the earbuds, or sets it back during a call
 * (app.ui.CheckedChangeListener's kind 2).
 */
public final class ClearCallSoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final LabsActivity target;

    public ClearCallSoundSwitchListener(LabsActivity target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        LabsActivity labsActivity = (LabsActivity) this.target;
        i = LabsActivity.INITIAL_VALUE_DEFAULT;
        Log.i("Piano_LabsActivity", "initExtraClearCallSound setOnCheckedChangeListener " + z);
        // A change is applied when no call is active, or when z already equals
        // clearCallSoundState, which is the case for the set-back done below.
        if (!DeviceUtils.isInCall() || labsActivity.clearCallSoundState.booleanValue() == z) {
            Log.i("Piano_LabsActivity", "initExtraClearCallSound - Not during a call");
            labsActivity.settings.extraClearCallSound = z;
            labsActivity.clearCallSoundState = z;
            CoreService2 coreService = Application.coreService;
            // The value byte is 1 for on and 0 for off.
            coreService.send(new SingleValueMsg((byte) 72, (byte) (labsActivity.settings.extraClearCallSound ? 1 : 0)));
            return;
        }
        Log.i("Piano_LabsActivity", "initExtraClearCallSound - Is during a call");
        // Setting the switch back calls this listener again with the stored state, which passes
        // the check above and sends that state again.
        labsActivity.clearCallSoundSwitch.setChecked(labsActivity.clearCallSoundState);
        SupportUtils.showMessage(labsActivity, labsActivity.getString(StringIds.labs_toast_cant_change_during_calll));
    }
}
