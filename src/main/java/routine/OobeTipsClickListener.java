/*
 * Routes clicks from several screens by index. Index 0 closes the activity. Index 1 opens either
 * the voice wake-up screen or the launch screen, depending on whether the core service is
 * connected, and then finishes. Index 2 and every other value handle the OOBE tips card's action
 * button on one of two home activity types. That path logs, sends a TIPS_LETS_GO event, hides the
 * card, opens the tips and user manual screen, and stores false for the card's show-again
 * preference under the device address.
 */
package routine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.LaunchActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.mainmenu.BixbyVoiceWakeUpActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;

import common.CommonUtil;
import logging.AppLog;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

public final class OobeTipsClickListener implements View.OnClickListener {

    public final int index;
    public final Activity activity;

    public OobeTipsClickListener(Activity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "$activity");

                // When connected, opens the wake-up screen directly. Otherwise it opens the launch
                // screen and passes the current device address as deviceid. The two branches add
                // different flag sets.
                if (Application.coreService.isConnected()) {
                    Intent intent = new Intent(activity, BixbyVoiceWakeUpActivity.class);
                    intent.addFlags(335577088);
                    activity.startActivity(intent);
                } else {
                    Intent intent2 = new Intent(activity, LaunchActivity.class);
                    intent2.putExtra("deviceid", DeviceUtils.getDeviceAddress());
                    intent2.addFlags(268468224);
                    activity.startActivity(intent2);
                }
                // Finishes after either start, so this screen does not stay beneath the new one.
                activity.finish();
                return;
            case 2:
                // Clicks on any view other than text_action are ignored.
                if (v.getId() == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "CardOobeTips Click OOBE Tip card Let's go button.");
                    CommonUtil.sendEvent2(SA.Event.TIPS_LETS_GO, "102", null, null);

                    ((HomeActivity) activity).dismissOobeTipsCard();
                    activity.startActivity(new Intent(activity, TipsAndUserManualActivity.class));
                    // The preference write is scoped to the current device's address.
                    AppUtils.putPreference("preference_tipcards.oobe_card_show_again", Boolean.FALSE, DeviceUtils.getDeviceAddress(), false);
                }
                return;
            default:
                if (v.getId() == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "CardOobeTips Click OOBE Tip card Let's go button.");
                    CommonUtil.sendEvent2(SA.Event.TIPS_LETS_GO, "102", null, null);

                    ((HomeOneUI8xActivity) activity).dismissOobeTipsCard();
                    activity.startActivity(new Intent(activity, TipsAndUserManualActivity.class));
                    AppUtils.putPreference("preference_tipcards.oobe_card_show_again", Boolean.FALSE, DeviceUtils.getDeviceAddress(), false);
                }
                return;
        }
    }

}
