package renbelio.ui;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

/**
 * Buttons of the touch-controls screen. Kind 0, the tips button, opens the tips; kind 1, the
 * touch-and-hold switch, shows the touch-and-hold description only while that option is on.
 */
public final class TouchControlsActionListener implements View.OnClickListener {
    public final TouchControlsActivity activity;
    public final int kind;

    public TouchControlsActionListener(TouchControlsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, TipsAndUserManualActivity.class));
                return;
            default:
                activity.renbeLioFocusBlock.setView(activity.settings.renbeLioEnabled ? activity.renbeLioDescLayout : null);
                return;
        }
    }
}
