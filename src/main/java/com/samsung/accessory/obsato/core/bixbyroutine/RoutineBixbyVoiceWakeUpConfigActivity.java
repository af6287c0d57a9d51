/*
 * Sets the voice wake-up title on the shared routine on/off screen and, when the platform check
 * reports no support, replaces the launching intent with one carrying a routine option extra.
 */
package com.samsung.accessory.obsato.core.bixbyroutine;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.accessory.obsato.Application;

import routine.RoutineOnOffActivity;

import app.resources2.StringIds;

import aom.AomManager;

public class RoutineBixbyVoiceWakeUpConfigActivity extends RoutineOnOffActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        Application.getReceiverManager();
        if (!AomManager.isAomSupported()) {
            setIntent(new Intent().putExtra("routine_extra_option", 101));
        }
        this.titleRes = StringIds.settings_voice_wakeup_title;
        // The title and any replaced intent are set before the base onCreate runs, so they are
        // already in place while the base class creates the screen.
        super.onCreate(bundle);
    }
}
