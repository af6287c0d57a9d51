/*
 * Handles the adaptive volume row and switch on the sound effect screen. Type 0 passes a row tap
 * on to adaptiveVolumeSwitch. Any other type reads the switch's new state, logs an event, sends it
 * to the core service as a one-byte value and mirrors it in settings and a status string.
 */
package app.brimeren;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;

import common.CommonUtil;
import app.galteto.message.SingleValueMsg;
import kotlin.jvm.internal.Intrinsics;

public final class SoundEffectSwitchListener implements View.OnClickListener {
    public final int type;
    public final SoundEffectActivity activity;

    public SoundEffectSwitchListener(SoundEffectActivity soundEffectActivity, int i) {
        this.type = i;
        this.activity = soundEffectActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SoundEffectActivity soundEffectActivity = this.activity;
        switch (i) {
            case 0:
                // The Kotlin check throws if the clicked view is null.
                Intrinsics.checkNotNullParameter(view, "v");
                View switchView = soundEffectActivity.adaptiveVolumeSwitch;
                Intrinsics.checkNotNull(switchView);
                switchView.performClick();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                CompoundButton compoundButton = soundEffectActivity.adaptiveVolumeSwitch;
                Intrinsics.checkNotNull(compoundButton);
                // true becomes 1 and false 0 so the state fits the message's byte.
                int checked = compoundButton.isChecked() ? 1 : 0;
                CommonUtil.sendEvent2("event0055", "SET301", null, null);
                Log.i(soundEffectActivity.logTag, "onClick mSwitchAdaptiveVolume: " + (checked != 0));
                Application.coreService.sendMessage(new SingleValueMsg((byte) -39, (byte) checked));
                soundEffectActivity.settings.adaptiveVolume = checked != 0;
                // Reads settings just written, so this line has to follow the assignment above.
                CommonUtil.setStatusString2("status0018", soundEffectActivity.settings.adaptiveVolume ? "1" : "0");
                return;
        }
    }
}
