/*
 * Handles checked-state changes of two switches on the notification settings screen; the type
 * given at construction picks which one. Type 0 is the ignore switch. It stores the inverse of the
 * checked state under "preference_notification.ignore" and sends events. When
 * NotificationUtil.hasNoLockScreen() is true and the switch is turned off, it instead forces the
 * switch back on and shows a limit dialog in pendingDialog. Any other type is the select-all
 * switch, which writes the new state into every app in appList except the "incoming call" entry
 * and then redraws the adapter.
 */
package app.notification;

import android.app.Dialog;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import common.CommonUtil;
import hashing.HashUtils;
import debug.DebugLog;
import app.selloff.DeviceUtils;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import androidx.appcompat.app.AlertDialog;
import app.piano.dispatch.CallInfo;
import app.piano.dispatch.NotificationUtil;
import app.util2.AppUtils;
import app.resources2.StringIds;
import intents.IntentFilterUtil;
import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

import java.util.ArrayList;

public final class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final NewNotificationActivity activity;

    public NotificationCheckListener(NewNotificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NewNotificationActivity activity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When NotificationUtil.hasNoLockScreen() is true, turning the switch off is refused.
                // Turning it on, or any change when unsupported, is stored.
                if (!NotificationUtil.hasNoLockScreen() || z) {
                    DebugLog.logValue("onClickIgnoreEnable", z, "Piano_NotificationActivity");
                    // The preference holds the opposite of the switch, so a checked switch (z
                    // true) stores false.
                    AppUtils.putBoolean("preference_notification.ignore", !z);
                    CommonUtil.sendEvent2("6650", "660", null, z ? "a" : "b");
                    CommonUtil.setStatusString2("6678", "1");
                } else {
                    // setChecked(true) changes the state, so CompoundButton calls this listener
                    // again with z true; that nested call takes the first branch and stores the
                    // preference and events.
                    SwitchCompat switchCompat = activity.ignoreEnableSwitch;
                    Intrinsics.checkNotNull(switchCompat);
                    switchCompat.setChecked(true);
                    // A dialog that is already showing is dismissed before the field is replaced,
                    // so only one limit dialog is on screen at a time.
                    Dialog dialog = activity.pendingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        AlertDialog appDialog = activity.pendingDialog;
                        Intrinsics.checkNotNull(appDialog);
                        appDialog.dismiss();
                    }
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    String title = activity.getResources().getString(StringIds.limit_notification_dialog);
                    AlertDialogParams alertDialogParams = builder.params;
                    alertDialogParams.title = title;
                    alertDialogParams.message = activity.getResources().getString(StringIds.limit_notification_dialog_desc);
                    // The OK button uses NotificationDialogClickListener type 0, which dismisses
                    // pendingDialog.
                    builder.setPositiveButton(activity.getResources().getString(StringIds.ok), new NotificationDialogClickListener(activity, 0));
                    activity.pendingDialog = builder.create();
                    activity.pendingDialog.show();
                }
                // This event is sent on every change of the ignore switch, in both branches.
                CommonUtil.sendEvent2("6601", "660", null, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StringBuilder stringBuilder = new StringBuilder("onResume()::select all click.");
                stringBuilder.append(compoundButton.getTag());
                Log.i("Piano_NotificationActivity", stringBuilder.toString());
                CommonUtil.sendEvent2("event6670", "660", null, null);
                // refreshTitleCount holds searchExpanded true while it calls setAllSwitchChecked,
                // so a switch change made in that window leaves every app's stored state alone.
                if (!activity.searchExpanded) {
                    ArrayList appList = activity.appList;
                    Intrinsics.checkNotNull(appList);
                    int size = appList.size();
                    int i = 0;
                    while (i < size) {
                        boolean equalsSafe = Intrinsics.areEqual(((CallInfo) HashUtils.getItem(activity.appList, i)).number, "incoming call");
                        CallInfo callInfo = (CallInfo) HashUtils.getItem(activity.appList, i);
                        if (!equalsSafe) {
                            callInfo.ringing = z;
                            // Each app's state is stored under "vn_enable_" followed by its
                            // number, together with the device address. For example, turning the
                            // switch on stores "on" under that key.
                            AppUtils.putPreference(IntentFilterUtil.concat("vn_enable_", callInfo.number), z ? "on" : "off", DeviceUtils.getDeviceAddress(), false);
                        }
                        i++;
                    }
                    NotificationAppAdapter adapter = activity.adapter;
                    Intrinsics.checkNotNull(adapter);
                    // After the loop, one full redraw shows the new states.
                    adapter.notifyDataSetChanged();
                }
        }
    }
}
