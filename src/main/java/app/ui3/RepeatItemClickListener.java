/*
 * Applies a pick from the dropdown that DropdownPopup shows. Row 0 turns the repeat preference on
 * and row 1 turns it off. Each updates the activity's subtext, stores the boolean and closes the
 * popup. For packages that NotificationUtil tracks, an event and a status value are sent first.
 * Picks at any other row, or while the popup has no host, change nothing and leave the popup open.
 */
package app.ui3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.fragment.app.p_2;

import common.CommonUtil;
import debug.DebugLog;
import app.notification.NotificationDetailClickListener;
import app.piano.dispatch.NotificationUtil;
import app.resources2.StringIds;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

public final class RepeatItemClickListener implements AdapterView.OnItemClickListener {

    public final DropdownPopup owner;

    public RepeatItemClickListener(DropdownPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DropdownPopup popup = this.owner;
        Intrinsics.checkNotNullParameter(popup, "this$0");

        final p_2 host = popup.host;
        if (host != null) {
            switch (position) {
                case 0: {
                    // host.B is cast to NotificationDetailClickListener to reach the activity, so
                    // any other type throws ClassCastException.
                    if (NotificationUtil.isTrackedPackage(((NotificationDetailClickListener) host.B).activity.appPackageName)) {
                        // The event detail ends in ;b for row 0 and ;a for row 1, and the status
                        // value is A and B respectively.
                        CommonUtil.sendEvent2("6657", "670", null,
                                DebugLog.concat(new StringBuilder(), ((NotificationDetailClickListener) host.B).activity.appPackageName, ";b"));
                        CommonUtil.setStatusString2("6660", "A");
                    }
                    ((NotificationDetailClickListener) host.B).activity.repeatSettingsSubtext.setText(StringIds.repeat_once);
                    // The preference is written only after the subtext is updated; true here pairs
                    // with the repeat_once text.
                    AppUtils.putBoolean("preference_notification.call_repeat", Boolean.TRUE);
                    PopupWindow popupWindow = popup.popupWindow;
                    Intrinsics.checkNotNull(popupWindow);
                    // The popup is closed last, so a failure earlier in the branch leaves it open.
                    popupWindow.dismiss();
                    return;
                }
                case 1: {
                    if (NotificationUtil.isTrackedPackage(((NotificationDetailClickListener) host.B).activity.appPackageName)) {
                        CommonUtil.sendEvent2("6657", "670", null,
                                DebugLog.concat(new StringBuilder(), ((NotificationDetailClickListener) host.B).activity.appPackageName, ";a"));
                        CommonUtil.setStatusString2("6660", "B");
                    }
                    ((NotificationDetailClickListener) host.B).activity.repeatSettingsSubtext.setText(StringIds.do_not_repeat);
                    AppUtils.putBoolean("preference_notification.call_repeat", Boolean.FALSE);
                    PopupWindow popupWindow = popup.popupWindow;
                    Intrinsics.checkNotNull(popupWindow);
                    popupWindow.dismiss();
                    return;
                }
            }
        }
    }
}
