/*
 * Handles clicks on the labs screen, with the kind given at construction choosing the action: kind
 * 0 opens the enhancement ambient volume screen, and any other kind flips the clear call sound
 * switch.
 */
package app.legal;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;

public final class LabsToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final LabsActivity activity;

    public LabsToggleClickListener(LabsActivity labsActivity, int value) {
        this.kind = value;
        this.activity = labsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, EnhancementAmbientVolumeActivity.class));
                return;
            default:
                {
                    // Reading the current state and setting its opposite makes every click invert
                    // the switch, whatever state it started in.
                    Boolean checked = activity.clearCallSoundSwitch.isChecked();
                    activity.clearCallSoundSwitch.setChecked(!checked);
                    return;
                }
        }
    }
}
