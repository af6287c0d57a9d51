/*
 * A switch change is acted on only when it differs from the stored setting. In that case the
 * setting is updated and the screen's delayed send task is started.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.widget.CompoundButton;

import common.LogUtil;

/**
 * Stores the noise controls with one earbud switch and sends it after a delay
 * (app.ui.CheckedChangeListener's kind 6).
 */
public final class OneEarbudNoiseControlListener implements CompoundButton.OnCheckedChangeListener {
    public final HearingEnhancementsActivity target;

    public OneEarbudNoiseControlListener(HearingEnhancementsActivity target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        HearingEnhancementsActivity hearingEnhancementsActivity = (HearingEnhancementsActivity) this.target;
        // An equal value, such as setting the switch to the state it already holds, neither logs
        // nor restarts the delayed task.
        if (z != hearingEnhancementsActivity.settings.noiseControlsWithOneEarbud) {
            LogUtil.logValue("onClicked noiseControlsWithOneEarbud : ", z, "Piano_HearingEnhancementsActivity");
            hearingEnhancementsActivity.settings.noiseControlsWithOneEarbud = z;
            hearingEnhancementsActivity.longDelayTask.start();
            return;
        }
    }
}
