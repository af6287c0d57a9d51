package advanced;

import android.content.Intent;
import android.view.View;

import app.piano.PianoUtil;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;

import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;
import com.samsung.accessory.obsato.module.advancedfeature.AdvancedFeatureActivity;
import com.samsung.accessory.obsato.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.obsato.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

/**
 * The rows of the advanced-features screen; kind picks the screen a row opens: 0 labs, 1 in-ear
 * detection, 2 notifications, 3 ambient sound during calls. The in-ear and the in-call rows can't
 * be changed during a call: a snackbar says so instead.
 */
public final class FeatureClickListener implements View.OnClickListener {
    public final AdvancedFeatureActivity activity;
    public final int kind;

    public FeatureClickListener(AdvancedFeatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Class<?> screen;
        switch (kind) {
            case 0:
                screen = LabsActivity.class;
                break;
            case 1:
                screen = InEarDetectionActivity.class;
                break;
            case 2:
                screen = NewNotificationActivity.class;
                break;
            default:
                screen = AmbientDuringCallsActivity.class;
                break;
        }
        if ((kind == 1 || kind == 3) && DeviceUtils.isInCall()) {
            PianoUtil.showSnackbar(activity, StringIds.cant_change_settings_during_a_call);
            return;
        }
        activity.startActivity(new Intent(activity, screen));
    }
}
