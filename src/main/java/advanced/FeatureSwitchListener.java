package advanced;

import android.widget.CompoundButton;

import app.galteto.message.SingleValueMsg;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.advancedfeature.AdvancedFeatureActivity;

/**
 * The switches of the advanced-features screen. Kind 0 is in-ear detection (for calls; the
 * earbuds take it inverted, 1 for off), any other kind ambient sound during calls. The new state
 * is stored in the earbuds' settings and sent to them.
 */
public final class FeatureSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AdvancedFeatureActivity activity;
    public final int kind;

    public FeatureSwitchListener(AdvancedFeatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0:
                activity.settings.inEarDetectionForCalls = checked;
                Application.coreService.sendMessage(new SingleValueMsg((byte) 110, !checked ? (byte) 1 : (byte) 0));
                return;
            default:
                activity.settings.ambientDuringCalls = checked;
                Application.coreService.sendMessage(new SingleValueMsg((byte) -117, checked ? (byte) 1 : (byte) 0));
                return;
        }
    }
}
