package renbelio.ui;

import android.view.View;

import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;

/**
 * Forwards a row click to its checkbox through performClick, so that checkbox's own listener runs.
 * Index 0 goes to the ambient/off radio button, 1 to ANC/ambient, and any other value to ANC/off.
 */
public final class OptionClickForwarder implements View.OnClickListener {
    public final int buttonIndex;
    public final RenbeLioActivity activity;

    public OptionClickForwarder(RenbeLioActivity activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0:
                this.activity.ambientOffRadioButton.performClick();
                break;
            case 1:
                this.activity.ancAmbientRadioButton.performClick();
                break;
            default:
                this.activity.ancOffRadioButton.performClick();
        }

    }
}
