/*
 * Sets the touch-controls title on the shared routine on/off screen before the base class creates
 * it.
 */
package com.samsung.accessory.obsato.core.bixbyroutine;

import android.os.Bundle;

import routine.RoutineOnOffActivity;

import app.resources2.StringIds;

public class RoutineTouchControlsConfigActivity extends RoutineOnOffActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        this.titleRes = StringIds.settings_touchpad;
        super.onCreate(bundle);
    }
}
