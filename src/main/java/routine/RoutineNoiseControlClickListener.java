/*
 * Handles the noise control routine picker's buttons. Index 0 reports the checked option's label
 * and position through AgeUtils.setRoutineResult. Any other index closes the picker.
 */
package routine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.samsung.accessory.obsato.core.bixbyroutine.RoutineNoiseControlConfigActivity;

import app.common.AgeUtils;

public final class RoutineNoiseControlClickListener implements View.OnClickListener {

    public final int index;
    public final RoutineNoiseControlConfigActivity activity;

    public RoutineNoiseControlClickListener(RoutineNoiseControlConfigActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                RoutineNoiseControlConfigActivity activity = this.activity;
                RadioGroup group = activity.radioGroup;

                // Precondition: a button is checked. The looked-up button supplies both its text
                // and its child index for the result; for example, the first child gives "0".
                TextView btn = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

                AgeUtils.setRoutineResult(activity, btn.getText().toString(), String.valueOf(activity.radioGroup.indexOfChild(btn)));
                break;
            }
            default: {
                RoutineNoiseControlConfigActivity activity = this.activity;
                int value = RoutineNoiseControlConfigActivity.defaultState;
                // Closes the picker without reporting a result.
                activity.finish();
                break;
            }
        }
    }
}
