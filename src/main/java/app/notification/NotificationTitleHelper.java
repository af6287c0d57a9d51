/*
 * Connects the list adapters to NewNotificationActivity, whose fields act as the shared state.
 * refreshTitleCount syncs the all switch with the list after one app changes and stores that app's
 * on/off state. release resumes the screen by reloading the app list and clearing the retrieve
 * dialog and the update listener. Adapter code also reaches the activity through this helper's
 * activity field, as the settings click listener does to start the detail screen.
 */
package app.notification;

import android.app.Dialog;
import android.util.Log;

import app.piano.dispatch.CallInfo;
import app.piano.dispatch.Constants;
import app.piano.dispatch.FotaHelper;
import app.piano.dispatch.NotificationUtil;
import logging.AppLog;
import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

import java.util.ArrayList;

public final class NotificationTitleHelper {
    public final NewNotificationActivity activity;

    public NotificationTitleHelper(NewNotificationActivity newNotificationActivity) {
        this.activity = newNotificationActivity;
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise it clears paused, posts
     * an AppListReloader to the UI thread, dismisses a showing retrieve dialog, and detaches the
     * FotaHelper listener.
     */
    public final void release() {
        NewNotificationActivity newNotificationActivity = this.activity;
        if (!(newNotificationActivity.isFinishing() || newNotificationActivity.isDestroyed())) {
            newNotificationActivity.paused = false;
            // runOnUiThread lets release be called from any thread while the reload still runs on
            // the UI thread.
            newNotificationActivity.runOnUiThread(new AppListReloader(newNotificationActivity));
            Dialog dialog = newNotificationActivity.retrieveDialog;
            if (dialog != null && dialog.isShowing()) {
                Log.i("Piano_NotificationActivity", "retrieveDialog = isShowing() && not null -> dismiss");
                Dialog dialog2 = newNotificationActivity.retrieveDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
            FotaHelper.getInstance(newNotificationActivity.activity).listener = null;
        }
    }

    /**
     * Reads item i from appList, then compares the adapter's checked count with
     * activity.checkedCount to set the all switch. For example, 5 of 5 checkable apps turns the
     * all switch on and 4 of 5 turns it off. Finally it stores the item's ringing state as "on" or
     * "off".
     */
    public final void refreshTitleCount(int i) {
        AppLog.info("Piano_NotificationActivity", "updateTitleCount(mNotificationTitle)");
        ArrayList arrayList = this.activity.appList;
        Intrinsics.checkNotNull(arrayList);
        CallInfo callInfo = (CallInfo) arrayList.get(i);
        Intrinsics.checkNotNull(callInfo);
        boolean z = callInfo.ringing;
        String str = callInfo.number;
        StringBuilder stringBuilder = new StringBuilder("refreshSelectAllCheckBox()  ");
        stringBuilder.append(str);
        stringBuilder.append(" ");
        stringBuilder.append(z);
        Log.i("Piano_NotificationActivity", stringBuilder.toString());
        callInfo.ringing = callInfo.ringing;
        // searchExpanded stays true only around setAllSwitchChecked, so the select-all listener
        // skips rewriting every app; it is reset below.
        this.activity.searchExpanded = true;
        NotificationAppAdapter adapter = this.activity.adapter;
        Intrinsics.checkNotNull(adapter);
        int checkedCount = adapter.getCheckedCount();
        StringBuilder stringBuilder2 = new StringBuilder("checkCount: ");
        stringBuilder2.append(checkedCount);
        stringBuilder2.append(" mCountAppCanCheck: ");
        stringBuilder2.append(this.activity.checkedCount);
        Log.i("Piano_NotificationActivity", stringBuilder2.toString());
        this.activity.setAllSwitchChecked(checkedCount == this.activity.checkedCount);
        String stringBuilder3;
        if (callInfo.ringing) {
            String str5 = Constants.TAG;
            stringBuilder3 = "on";
        } else {
            String str6 = Constants.TAG;
            stringBuilder3 = "off";
        }
        // Stores "on" when ringing is true and "off" otherwise, keyed by the item's number.
        NotificationUtil.setVnState(str, stringBuilder3);
        this.activity.searchExpanded = false;
    }
}
