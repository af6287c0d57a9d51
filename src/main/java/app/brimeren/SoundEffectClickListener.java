/*
 * Routes clicks on the sound effect screen by the type fixed at construction. Types 0, 5 and the
 * default case open the app list, equalizer and fit test screens, the last two after logging a
 * usage event. Types 1 and 3 pass a row tap on to the voice-boost or volume-normalization switch,
 * and 2 and 4 act on those switches' new checked state. The normalization path updates the
 * activity's settings, a feature flag, the core service, a stored preference, a broadcast and a
 * status value, in that order.
 */
package app.brimeren;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenAppListActivity;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;

import common.CommonUtil;
import app.galteto.message.BoolPairMessage;
import message.SoundFeatures;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

public final class SoundEffectClickListener implements View.OnClickListener {
    public final int type;
    public final SoundEffectActivity activity;

    public SoundEffectClickListener(SoundEffectActivity soundEffectActivity, int i) {
        this.type = i;
        this.activity = soundEffectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SoundEffectActivity soundEffectActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(soundEffectActivity, "this$0");
                soundEffectActivity.startActivity(new Intent(soundEffectActivity.activityContext, BrimeRenAppListActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(soundEffectActivity, "this$0");
                Intrinsics.checkNotNull(soundEffectActivity.voiceBoostSwitch);
                // performClick toggles the switch as a tap would and runs the switch's own click
                // listener.
                soundEffectActivity.voiceBoostSwitch.performClick();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(soundEffectActivity, "this$0");
                CommonUtil.sendEvent2("event0052", "SET301", null, null);
                Intrinsics.checkNotNull(soundEffectActivity.voiceBoostSwitch);
                // The switch has already toggled, so this passes the state after the tap.
                soundEffectActivity.setVoiceBoost(soundEffectActivity.voiceBoostSwitch.isChecked());
                return;
            case 3:
                Intrinsics.checkNotNullParameter(soundEffectActivity, "this$0");
                Intrinsics.checkNotNull(soundEffectActivity.volumeNormalizationSwitch);
                soundEffectActivity.volumeNormalizationSwitch.performClick();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(soundEffectActivity, "this$0");
                CommonUtil.sendEvent2("event0053", "SET301", null, null);
                Intrinsics.checkNotNull(soundEffectActivity.volumeNormalizationSwitch);
                boolean isChecked = soundEffectActivity.volumeNormalizationSwitch.isChecked();
                Log.i(soundEffectActivity.logTag, "handleVolumeNormalizationOnClicked: " + isChecked);
                Intrinsics.checkNotNull(soundEffectActivity.settings);
                // Settings change first because the message below reads both flags from them; the
                // other order would send the old normalization value.
                soundEffectActivity.settings.volumeNormalization = isChecked;
                SoundFeatures.setVolumeNormalization(isChecked);
                // One message carries voice boost and normalization together, so the current voice
                // boost value is resent unchanged.
                Application.coreService.sendMessage(new BoolPairMessage(soundEffectActivity.settings.voiceBoost, soundEffectActivity.settings.volumeNormalization));
                AppUtils.putBoolean("preference_volume_normalization", isChecked);
                LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED", Application.instance);
                Intrinsics.checkNotNull(soundEffectActivity.settings);
                // Reported as "1" or "0" from settings, which now match isChecked.
                CommonUtil.setStatusString2("status0016", soundEffectActivity.settings.volumeNormalization ? "1" : "0");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(soundEffectActivity, "this$0");
                CommonUtil.sendEvent2(SA.Event.EQUALIZER, "SET301", null, null);
                Intrinsics.checkNotNull(soundEffectActivity.activity);
                // Uses the activity's activity field as the context for both the call and the
                // Intent; the check throws if it is null.
                soundEffectActivity.activity.startActivity(new Intent(soundEffectActivity.activity, (Class<?>) EqualizerActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(soundEffectActivity, "this$0");
                CommonUtil.sendEvent2(SA.Event.EARBUDS_FIT_TEST, "SET301", null, null);
                // Every type other than 0 to 5 lands here.
                soundEffectActivity.startActivity(new Intent(soundEffectActivity.activityContext, (Class<?>) FitTestActivity.class));
                return;
        }
    }
}
