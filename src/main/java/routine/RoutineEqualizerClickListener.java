/*
 * Handles the two buttons of the equalizer routine picker. Index 0 reports the checked radio
 * button's label and its position. Any other index closes the picker.
 */
package routine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.obsato.core.bixbyroutine.RoutineEqualizerConfigActivity;

import app.common.AgeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RoutineEqualizerClickListener implements View.OnClickListener {

    public final int index;
    public final RoutineEqualizerConfigActivity activity;

    public RoutineEqualizerClickListener(RoutineEqualizerConfigActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                RoutineEqualizerConfigActivity activity = this.activity;
                int value = RoutineEqualizerConfigActivity.DEFAULT_EQUALIZER_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Precondition: radioGroup is set and one of its buttons is checked. Each
                // checkNotNull throws if radioGroup is null.
                RadioGroup parent = activity.radioGroup;
                Intrinsics.checkNotNull(parent);
                RadioGroup group = activity.radioGroup;
                Intrinsics.checkNotNull(group);
                RadioButton btn = (RadioButton) parent.findViewById(group.getCheckedRadioButtonId());
                String text = btn.getText().toString();
                ViewGroup container = activity.radioGroup;
                Intrinsics.checkNotNull(container);
                // The value is the button's position among the group's children, as a string; for
                // example, the third child gives "2". The text is the button's visible label.
                AgeUtils.setRoutineResult(activity, text, String.valueOf(container.indexOfChild(btn)));
                break;
            }
            default: {
                RoutineEqualizerConfigActivity activity = this.activity;
                int val = RoutineEqualizerConfigActivity.DEFAULT_EQUALIZER_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the picker without reporting a result.
                activity.finish();
                break;
            }
        }
    }
}
