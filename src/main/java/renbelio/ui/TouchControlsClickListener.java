/*
 * Turns a click on a touch-controls row into a change of the matching switch, or for index 0 into
 * a usage event and a start of RenbeLioActivity. Flipping a switch uses setChecked, so the
 * switch's own change listener fires as if it had been tapped.
 */
package renbelio.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import common.CommonUtil;

import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

/**
 * Row click handler for the touch-control switches. Index 1 to 5 toggles the matching switch, 0
 * opens RenbeLioActivity, and any other value toggles the touch-and-hold switch.
 */
public final class TouchControlsClickListener implements View.OnClickListener {
      public final int index;
      public final TouchControlsActivity activity;

      public TouchControlsClickListener(TouchControlsActivity activity, int index) {
          this.index = index;
          this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
            // Cases are matched by value, so the default placed first still runs only for indexes
            // not listed below.
            switch (this.index) {
                default:
                    SwitchCompat renbeLioSwitch = this.activity.renbeLioSwitch;
                    // XOR with true inverts the current state.
                    renbeLioSwitch.setChecked(renbeLioSwitch.isChecked() ^ true);
                    break;
                case 1:
                    SwitchCompat tapSwitch = this.activity.tapSwitch;
                    tapSwitch.setChecked(tapSwitch.isChecked() ^ true);
                    break;
                case 2:
                    SwitchCompat doubleTapSwitch = this.activity.doubleTapSwitch;
                    doubleTapSwitch.setChecked(doubleTapSwitch.isChecked() ^ true);
                    break;
                case 3:
                    SwitchCompat tripleTapSwitch = this.activity.tripleTapSwitch;
                    tripleTapSwitch.setChecked(tripleTapSwitch.isChecked() ^ true);
                    break;
                case 4:
                    SwitchCompat callRenbeLioSwitch = this.activity.callRenbeLioSwitch;
                    callRenbeLioSwitch.setChecked(callRenbeLioSwitch.isChecked() ^ true);
                    break;
                case 5:
                    SwitchCompat callDoubleTapSwitch = this.activity.callDoubleTapSwitch;
                    callDoubleTapSwitch.setChecked(callDoubleTapSwitch.isChecked() ^ true);
                    break;
                case 0:
                    // The event is sent before the activity starts, on every click of this row.
                    CommonUtil.sendEvent2("2385", "SET003", null, null);
                    this.activity.startActivity(new Intent(this.activity, RenbeLioActivity.class));
              }
      }
}
