/*
 * Base screen for on/off routine settings. In onStateValid it builds a bottom-aligned layout,
 * preselects a button from the incoming parameter, and wires OK and Cancel to
 * RoutineOnOffClickListener. Subclasses supply titleRes.
 */
package routine;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import app.resources2.Layout2;
import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public abstract class RoutineOnOffActivity extends RoutineBaseActivity {
    public RadioButton onButton;
    public RadioButton offButton;
    /**
     * String resource id used as the title. It must be set before onStateValid runs.
     */
    public int titleRes;

    @Override
    public final void onStateValid() {
        setContentView(Layout2.activity_routine_config_onoff);
        getWindow().setGravity(Gravity.BOTTOM);
        setTitle(this.titleRes);

        this.onButton = (RadioButton) findViewById(ViewIds.btn_on);
        this.offButton = (RadioButton) findViewById(ViewIds.btn_off);
        TextView okButton = (TextView) findViewById(ViewIds.btn_ok);
        TextView cancelButton = (TextView) findViewById(ViewIds.btn_cancel);

        String param = getIntent().getStringExtra("intent_params");
        if (param != null) {
            // Only the exact strings "true" and "false" preselect a button. Any other value, or a
            // missing extra, leaves the layout's own checked state.
            if (Intrinsics.areEqual(param, "true")) {
                CompoundButton button = this.onButton;
                Intrinsics.checkNotNull(button);
                button.setChecked(true);
            } else if (Intrinsics.areEqual(param, "false")) {
                CompoundButton button = this.offButton;
                Intrinsics.checkNotNull(button);
                button.setChecked(true);
            }
        }

        // Index 0 reports the selection, and index 1 finishes without a result.
        View.OnClickListener okListener = new RoutineOnOffClickListener(this, 0);
        okButton.setOnClickListener(okListener);

        View.OnClickListener cancelListener = new RoutineOnOffClickListener(this, 1);
        cancelButton.setOnClickListener(cancelListener);
    }
}
