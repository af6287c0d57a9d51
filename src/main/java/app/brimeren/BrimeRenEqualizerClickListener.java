/*
 * Handles the equalizer detail screen's buttons: type 0 saves the checked choice of radioGroup as
 * the routine's equalizer and closes the screen, and any other type only closes it. The saved
 * value is the checked button's position among the group's children, not its id or text.
 */
package app.brimeren;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.obsato.module.soundeffect.BrimeRenEqualizerDetailActivity;

import app.audio.AudioRouting;
import kotlin.jvm.internal.Intrinsics;
import intents.IntentFilterUtil;
import widget2.WidgetUtil;

import java.util.HashMap;

public final class BrimeRenEqualizerClickListener implements View.OnClickListener {
    public final int type;
    public final BrimeRenEqualizerDetailActivity activity;

    public BrimeRenEqualizerClickListener(BrimeRenEqualizerDetailActivity brimeRenEqualizerDetailActivity, int i) {
        this.type = i;
        this.activity = brimeRenEqualizerDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BrimeRenEqualizerDetailActivity brimeRenEqualizerDetailActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(brimeRenEqualizerDetailActivity, "this$0");
                RadioGroup radioGroup = brimeRenEqualizerDetailActivity.radioGroup;
                Intrinsics.checkNotNull(radioGroup);
                RadioGroup checkedGroup = brimeRenEqualizerDetailActivity.radioGroup;
                Intrinsics.checkNotNull(checkedGroup);
                // A checked button is required: with none checked the id is -1, findViewById
                // returns null and the next line throws a NullPointerException.
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedGroup.getCheckedRadioButtonId());
                radioButton.getText().toString();
                RadioGroup indexGroup = brimeRenEqualizerDetailActivity.radioGroup;
                Intrinsics.checkNotNull(indexGroup);
                // Depends on child order in the layout; checking the third button saves 2.
                int indexOfChild = indexGroup.indexOfChild(radioButton);
                Log.i(brimeRenEqualizerDetailActivity.logTag, IntentFilterUtil.concat("saveCurrentEqualizer ", indexOfChild));
                String routineId = brimeRenEqualizerDetailActivity.routineId;
                // Without a routine id nothing is stored, yet the screen still closes.
                if (routineId != null) {
                    HashMap hashMap = AudioRouting.cache;
                    WidgetUtil.updateRoutineDetails2(routineId, "piano_equalizer", indexOfChild);
                }
                brimeRenEqualizerDetailActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(brimeRenEqualizerDetailActivity, "this$0");
                brimeRenEqualizerDetailActivity.finish();
                return;
        }
    }
}
