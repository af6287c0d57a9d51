package renbelio.ui;

import android.widget.CompoundButton;

import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

/**
 * The option switches of the touch-controls screen. kind picks the switch: 0 double tap and 1
 * touch and hold for calls, 2 tap, 3 double tap, 4 triple tap, 5 touch and hold. The change goes
 * through TouchControlsActivity.setOptionEnabled; a refused change (the last option on) puts the
 * switch back on.
 */
public final class TouchControlsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /** setOptionEnabled's option number for each kind. */
    private static final int[] OPTIONS = {5, 6, 1, 2, 3, 4};

    public final TouchControlsActivity activity;
    public final int kind;

    public TouchControlsCheckedListener(TouchControlsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (TouchControlsActivity.setOptionEnabled(activity, checked, OPTIONS[kind])) {
            button.setChecked(true);
        }
    }
}
