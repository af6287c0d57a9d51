package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.obsato.module.advancedfeature.AdvancedFeatureActivity;

/**
 * Call-state receiver of a settings screen. Kind 20: the advanced-features screen, whose in-call
 * switches are enabled only outside a call, redraws both switches on every call, audio-path and
 * multipoint update it is registered for.
 */
public final class c0_2 extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public c0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AdvancedFeatureActivity activity = (AdvancedFeatureActivity) target;
        activity.updateAmbientSoundSwitch();
        activity.updateInEarDetectionSwitch();
    }
}
