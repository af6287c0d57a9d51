/*
 * Routes clicks on the fit test screen by type. Type 0 is the main action: it looks up the
 * activity's current FitTestState in FitTestStateMap.SWITCH_MAP, and the resulting action ends the
 * tutorial, starts a check, stops it or retries it. Every action except stop also sends an event
 * through CommonUtil.sendEvent2. Type 1 forwards the click to the activity's buttonText view. Type
 * 2 opens the tips and user manual screen. Any other type either shows a no-network dialog or
 * opens the how-to-wear web page.
 */
package app.mainmenu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.mainmenu.HowToWearWebViewActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;

import common.CommonUtil;
import kotlin.NotImplementedError;
import logging.AppLog;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.ui3.DialogButtonListener;
import earbud.info.EarBudsBatteryInfo;

public final class FitTestClickListener implements View.OnClickListener {

    public final int type;
    public final FitTestActivity activity;

    public FitTestClickListener(FitTestActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                FitTestState state = activity.state;
                int action;
                // A null state maps to -1, which reaches the NotImplementedError below.
                if (state == null) {
                    action = -1;
                } else {
                    // SWITCH_MAP turns ordinals 0 to 3 into actions 1 to 4. Any later ordinal
                    // reads 0 from the map, matches no branch, and the click does nothing.
                    action = FitTestStateMap.SWITCH_MAP[state.ordinal()];
                }
                if (action == -1) {
                    throw new NotImplementedError("An operation is not implemented.");
                }
                if (action == 1) {
                    AppLog.info("Piano_FitTestActivity", "Tutorial end");
                    EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
                    // The test starts only if both earbuds report being worn. Otherwise the screen
                    // drops back to READY.
                    if (info.wearingLeft && info.wearingRight) {
                        activity.startFitTest();
                    } else {
                        activity.updateState(FitTestState.READY);
                    }
                    CommonUtil.sendEvent2("2393", "269", null, null);
                } else if (action == 2) {
                    AppLog.info("Piano_FitTestActivity", "Checking start");
                    CommonUtil.sendEvent2("2389", "269", null, null);
                    activity.startFitTest();
                } else if (action == 3) {
                    AppLog.info("Piano_FitTestActivity", "Checking stop");
                    // Clears the stopped check's progress before showNextState moves the screen
                    // on.
                    activity.clearProgress();
                    activity.showNextState();
                } else if (action == 4) {
                    AppLog.info("Piano_FitTestActivity", "Checking retry");
                    // A retry applies the same wearing check as the end of the tutorial: both
                    // earbuds worn restarts the test, otherwise READY.
                    CommonUtil.sendEvent2(SA.Event.INSTANCE.getEARBUDS_FIT_TEST_RETRY(), "269", null, null);
                    EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
                    if (info.wearingLeft && info.wearingRight) {
                        activity.startFitTest();
                    } else {
                        activity.updateState(FitTestState.READY);
                    }
                }
                return;
            }
            case 1: {
                TextView actionButton = activity.buttonText;
                // performClick fires whatever click listener buttonText holds, so a click here
                // acts as a press of that view.
                actionButton.performClick();
                return;
            }
            case 2: {
                CommonUtil.sendEvent2("2391", "269", null, null);
                Intent intent = new Intent(activity, TipsAndUserManualActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing TipsAndUserManualActivity in the
                // task and finishes the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
            default: {
                // A negative network type is treated as no connection, so a dialog is shown
                // instead of the web page.
                if (DeviceUtils.getNetworkType() < 0) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    AlertDialogParams params = builder.params;
                    params.title = activity.getString(StringIds.no_network_connect);
                    params.message = activity.getString(StringIds.couldnt_find_networks);
                    builder.setPositiveButton(activity.getString(StringIds.ok), new DialogButtonListener(6));
                    builder.show();
                } else {
                    activity.startActivity(new Intent(activity, HowToWearWebViewActivity.class));
                }
                // This event is sent whether or not a network was found.
                CommonUtil.sendEvent2("2392", "269", null, null);
                return;
            }
        }
    }
}
