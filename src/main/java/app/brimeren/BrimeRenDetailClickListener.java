/*
 * Routes clicks on the routine detail screen by the type fixed at construction. Type 0 opens the
 * routine's equalizer screen, 1 and 4 pass a row tap on to the volume-normalization or voice-boost
 * switch, 2 and the default case act on those switches' new checked state, and 3 opens the reset
 * dialog. Each branch reads everything from the BrimeRenDetailActivity given here. The Kotlin
 * checks throw when a needed view is still null, so the activity must set up its switches before
 * clicks can arrive.
 */
package app.brimeren;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenEqualizerDetailActivity;

import common.CommonUtil;
import app.audio.AudioRouting;
import app.audio.AudioState;
import kotlin.jvm.internal.Intrinsics;
import widget2.WidgetUtil;

import java.util.HashMap;

public final class BrimeRenDetailClickListener implements View.OnClickListener {
    public final int type;
    public final BrimeRenDetailActivity activity;

    /**
     * Types 0 to 4 have their own branch; every other value, such as 5, takes the default
     * voice-boost branch.
     */
    public BrimeRenDetailClickListener(BrimeRenDetailActivity brimeRenDetailActivity, int i) {
        this.type = i;
        this.activity = brimeRenDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BrimeRenDetailActivity brimeRenDetailActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(brimeRenDetailActivity, "this$0");
                Log.i(brimeRenDetailActivity.logTag, "layout Equalizer onClick");
                Intent intent = new Intent(Application.instance, (Class<?>) BrimeRenEqualizerDetailActivity.class);
                intent.putExtra("routine_id", brimeRenDetailActivity.routineId);
                AudioState audioState = brimeRenDetailActivity.routineInfo;
                // The routine's volume goes out boxed, so the extra is null when no routineInfo is
                // loaded.
                intent.putExtra("routine_equalizer", audioState != null ? Integer.valueOf(audioState.volume) : null);
                brimeRenDetailActivity.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(brimeRenDetailActivity, "this$0");
                View normalizationView = brimeRenDetailActivity.volumeNormalizationSwitch;
                Intrinsics.checkNotNull(normalizationView);
                // performClick toggles the switch as a real tap would and runs the switch's own
                // click listener.
                normalizationView.performClick();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(brimeRenDetailActivity, "this$0");
                CommonUtil.sendEvent2("event0053", "SET301", null, null);
                View normalizationSwitch = brimeRenDetailActivity.volumeNormalizationSwitch;
                Intrinsics.checkNotNull(normalizationSwitch);
                // A CompoundButton toggles before its click listeners run, so this is the state
                // after the tap.
                boolean isChecked = ((CompoundButton) normalizationSwitch).isChecked();
                int loudness = 0;
                Log.i(brimeRenDetailActivity.logTag, "handleVolumeNormalizationOnClicked: " + isChecked);
                // Checked stores the activity's voiceBoostOn value; unchecked keeps 0.
                if (isChecked) {
                    loudness = brimeRenDetailActivity.voiceBoostOn;
                }
                AudioState routineInfo = brimeRenDetailActivity.routineInfo;
                // The in-memory routine state changes even with no routine id; only the stored
                // details need the id.
                if (routineInfo != null) {
                    routineInfo.active = isChecked;
                }
                String routineId = brimeRenDetailActivity.routineId;
                if (routineId != null) {
                    HashMap hashMap = AudioRouting.cache;
                    WidgetUtil.updateRoutineDetails2(routineId, "piano_loudness_normalization", loudness);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(brimeRenDetailActivity, "this$0");
                Intrinsics.checkNotNull(view);
                // The tapped view goes to resetDialog and must be non-null.
                brimeRenDetailActivity.resetDialog(view);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(brimeRenDetailActivity, "this$0");
                View voiceBoostView = brimeRenDetailActivity.voiceBoostSwitch;
                Intrinsics.checkNotNull(voiceBoostView);
                voiceBoostView.performClick();
                return;
            default:
                Intrinsics.checkNotNullParameter(brimeRenDetailActivity, "this$0");
                CommonUtil.sendEvent2("event0052", "SET301", null, null);
                View voiceBoostSwitch = brimeRenDetailActivity.voiceBoostSwitch;
                Intrinsics.checkNotNull(voiceBoostSwitch);
                // Like case 2, this reads the state after the toggle and passes it on unchanged.
                brimeRenDetailActivity.handleVoiceBoostClicked(((CompoundButton) voiceBoostSwitch).isChecked());
                return;
        }
    }
}
