/*
 * Runs deferred work for the hearing enhancements screen. Type 0 passes the activity's launch
 * intent to SearchUtil.highlightFromIntent. Every other type sends the noise controls switch state
 * to the core service as a SetBooleanCommand, then broadcasts the one-earbud noise control update
 * action.
 */
package app.mainmenu;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;

import app.galteto.message.SetBooleanCommand;
import common.LogUtil;
import app.search4.SearchUtil;

public final class HearingEnhancementsRunnable implements Runnable {

    public final int type;
    public final HearingEnhancementsActivity activity;

    public HearingEnhancementsRunnable(HearingEnhancementsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                SearchUtil.highlightFromIntent(activity, activity.getIntent());
                return;
            default:
                // isChecked is read when the runnable runs, not when it was created, so the value
                // sent is the switch state at that moment.
                Application.coreService.sendMessage(new SetBooleanCommand(activity.noiseControlsSwitch.isChecked()));
                LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED",
                        Application.instance);
                return;
        }
    }
}
