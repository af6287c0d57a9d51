/*
 * Handles the OK and Cancel buttons of RoutineOnOffActivity. Index 0 reports the on/off choice,
 * and any other index closes the screen.
 */
package routine;

import android.view.View;
import android.widget.CompoundButton;

import app.common.AgeUtils;
import app.resources2.StringIds;
import kotlin.jvm.internal.Intrinsics;

public final class RoutineOnOffClickListener implements View.OnClickListener {

    public final int index;
    public final RoutineOnOffActivity activity;

    public RoutineOnOffClickListener(RoutineOnOffActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CompoundButton btn;
        switch (this.index) {
            case 0: {
                RoutineOnOffActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                btn = activity.onButton;
                Intrinsics.checkNotNull(btn);
                // Only onButton is consulted. When it is checked, the result is the on label with
                // "true". Otherwise it is the off label with "false", including when neither
                // button is checked.
                String param = btn.isChecked() ? activity.getString(StringIds.routine_on) : activity.getString(StringIds.routine_off);
                Intrinsics.checkNotNull(param);
                btn = activity.onButton;

                AgeUtils.setRoutineResult(activity, param, btn.isChecked() ? "true" : "false");
                break;
            }
            default: {
                RoutineOnOffActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The cancel path closes the screen without reporting a result.
                activity.finish();
                break;
            }
        }
    }
}
