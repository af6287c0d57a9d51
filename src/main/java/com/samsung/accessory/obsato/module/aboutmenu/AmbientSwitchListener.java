package com.samsung.accessory.obsato.module.aboutmenu;

import android.widget.CompoundButton;

import noisecontrol.ComposeUtils;

/**
 * Turns the ambient sound enhancement on or off from its switch, where the device supports it
 * (app.ui.CheckedChangeListener's kind 1).
 */
public final class AmbientSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EnhancementAmbientVolumeActivity target;

    public AmbientSwitchListener(EnhancementAmbientVolumeActivity target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        EnhancementAmbientVolumeActivity enhancementAmbientVolumeActivity = (EnhancementAmbientVolumeActivity) this.target;
        if (z) {
            i = EnhancementAmbientVolumeActivity.INITIAL_VALUE_DEFAULT;
            // When enabling is not supported, the switch is set back to the stored
            // extraHighAmbient value. Turning the switch off is always applied.
            if (ComposeUtils.isSupported(enhancementAmbientVolumeActivity)) {
                enhancementAmbientVolumeActivity.settings.extraHighAmbient = z;
                enhancementAmbientVolumeActivity.applyAmbientMode(z);
                return;
            }
            // If setChecked changes the state, this listener runs again with that stored
            // value.
            enhancementAmbientVolumeActivity.ambientSwitch.setChecked(enhancementAmbientVolumeActivity.settings.extraHighAmbient);
        } else {
            enhancementAmbientVolumeActivity.settings.extraHighAmbient = z;
            enhancementAmbientVolumeActivity.applyAmbientMode(z);
        }
    }
}
