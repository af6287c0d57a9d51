/*
 * Click handler for the touch controls card whose fixed mode picks the action: 0 toggles the
 * card's switch, any other value opens the touch controls screen and then sends an analytics
 * event.
 */
package card.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.common.ui.RecycleAnimationSwitchCompat;
import com.samsung.accessory.obsato.module.home.card.CardTouchControl;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

import common.CommonUtil;

public final class TouchControlsClickListener implements View.OnClickListener {
    public final int mode;
    public final CardTouchControl control;

    public TouchControlsClickListener(CardTouchControl control, int i) {
        mode = i;
        this.control = control;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                // Reads control.holder without a null check, so this mode needs the holder already
                // bound; a null holder throws NullPointerException.
                RecycleAnimationSwitchCompat switchItemDisableTouch = control.holder.switchView;
                switchItemDisableTouch.setChecked(!switchItemDisableTouch.isChecked());
                break;
            default:
                Activity activity = control.activity;
                intent = new Intent(activity, TouchControlsActivity.class);
                activity.startActivity(intent);
                CommonUtil.sendEvent2("SET0006", "102", (String) null, (String) null);
                break;
        }
    }
}
