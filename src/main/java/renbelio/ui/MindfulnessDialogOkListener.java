/*
 * Handles the confirm button of the mindfulness dialog for one earbud side. It first selects
 * option 5 in that side's list and adapter and runs the side's selection callback. It then sends a
 * usage event and opens a deep link in the health app as a new task.
 */
package renbelio.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import common.CommonUtil;
import logging.AppLog;

import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;

import java.util.ArrayList;

public final class MindfulnessDialogOkListener implements DialogInterface.OnClickListener {
    public final RenbeLioActivity activity;
    public final int side;

    public MindfulnessDialogOkListener(RenbeLioActivity activity, int side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        boolean TAH_checked;
        ArrayList touchOptions = RenbeLioActivity.touchOptions;
        RenbeLioActivity activity = this.activity;
        AppLog.log("Piano_RenbeLioActivity", "show mindfulnessDialog: open app");
        // side 0 means the left list; any other value means the right.
        TAH_checked = (this.side == 0);
        if (TAH_checked) {
            RenbeLioActivity.selectOption(activity.leftOptions, activity.leftAdapter, 5);
            activity.onLeftOptionSelected(5);
        } else {
            RenbeLioActivity.selectOption(activity.rightOptions, activity.rightAdapter, 5);
            activity.onRightOptionSelected(5);
        }
        try {
            // The event id differs by side: "2317" for left, "2318" for right.
            CommonUtil.sendEvent2(this.side == 0 ? "2317" : "2318", "268", null, null);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://shealth.samsung.com/deepLink?sc_id=mindfulness&action=view&destination=player&recent_contents=true"));
            intent.setPackage("com.sec.android.app.shealth");
            // FLAG_ACTIVITY_NEW_TASK starts the health app in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception exception) {
            Log.i("Piano_RenbeLioActivity", "showMindfulnessDialog: Exception : e");
            exception.printStackTrace();
        }
    }
}
