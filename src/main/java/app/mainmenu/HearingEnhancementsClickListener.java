/*
 * Handles clicks on the hearing enhancements screen. Type 0 forwards the click to the noise
 * controls switch, which toggles it. Every other type opens the screen for noise controls with one
 * earbud and sends event SET0005.
 */
package app.mainmenu;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.obsato.module.mainmenu.NoiseControlsWithOneEarBudActivity;

import common.CommonUtil;

public final class HearingEnhancementsClickListener implements View.OnClickListener {

    public final int type;
    public final HearingEnhancementsActivity activity;

    public HearingEnhancementsClickListener(HearingEnhancementsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.noiseControlsSwitch.performClick();
                return;
            default:
                activity.startActivity(new Intent(activity, NoiseControlsWithOneEarBudActivity.class));
                CommonUtil.sendEvent2("SET0005", "271", null, null);
                return;
        }
    }
}
