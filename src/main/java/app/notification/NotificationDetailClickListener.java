/*
 * Handles clicks on the per-app notification detail screen, with the type given at construction
 * choosing the action. Types 1 and 2 turn read-out mode on and off. Type 3 toggles the
 * allow-notifications switch, shows or hides the detail settings to match, and stores the result
 * for this app's package name with NotificationUtil.setVnState. Any other type opens a call-repeat
 * dropdown. The dropdown is stored in guidePopup and given dismiss and host callbacks. It is then
 * placed either over its anchor or shifted up by its own height, depending on whether it fits
 * below the anchor within the screen height.
 */
package app.notification;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.p_2;

import common.CommonUtil;
import app.piano.dispatch.Constants;
import app.piano.dispatch.NotificationUtil;
import common.LogUtil;
import logging.AppLog;
import app.util2.AppUtils;
import app.resources2.Dimens;
import app.resources2.StringIds;
import app.ui3.DropdownPopup;
import kotlin.jvm.internal.Intrinsics;
import widget.CardNewViewHolder;

import com.samsung.accessory.obsato.module.notification.NotificationDetailActivity;

public final class NotificationDetailClickListener implements View.OnClickListener {
    public final int type;
    public final NotificationDetailActivity activity;

    public NotificationDetailClickListener(NotificationDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NotificationDetailActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // no action for this type
                break;
            case 1:
                activity.updateReadOutMode(true);
                break;
            case 2:
                activity.updateReadOutMode(false);
                return;
            case 3:
                // Visibility is set from the state before the toggle. A switch that was on gets 8
                // (View.GONE) because it is about to turn off, and one that was off gets 0
                // (View.VISIBLE).
                if (activity.allowNotificationsSwitch.isChecked()) {
                    activity.setDetailSettingsVisibility(8);
                } else {
                    activity.setDetailSettingsVisibility(0);
                }
                SwitchCompat switchCompat = activity.allowNotificationsSwitch;
                String str;
                // From here on, the switch holds the toggled value, so the stored state and the
                // event both reflect the new state.
                switchCompat.setChecked(!switchCompat.isChecked());
                String str2 = activity.appPackageName;
                String str3;
                if (activity.allowNotificationsSwitch.isChecked()) {
                    str = Constants.TAG;
                    str3 = "on";
                } else {
                    str = Constants.TAG;
                    str3 = "off";
                }
                NotificationUtil.setVnState(str2, str3);
                // The event value is "b" when notifications end up allowed and "a" when they do
                // not.
                CommonUtil.sendEvent2("6655", "670", null, activity.allowNotificationsSwitch.isChecked() ? "b" : "a");
                return;
            default:
                String[] charSequenceArr = new String[]{activity.getString(StringIds.repeat_once), activity.getString(StringIds.do_not_repeat)};
                // Index 0 ("repeat once") is preselected when the preference is true or not yet
                // set; index 1 ("do not repeat") is preselected when it is false.
                int selected = !AppUtils.getBoolean("preference_notification.call_repeat", true) ? 1 : 0;
                DropdownPopup newPopup = new DropdownPopup(activity, view, charSequenceArr, selected);
                activity.guidePopup = newPopup;
                newPopup.popupWindow.setOnDismissListener(new CardNewViewHolder(1, this));
                DropdownPopup dropdownPopup = activity.guidePopup;
                dropdownPopup.host = new p_2(this);
                Context context = dropdownPopup.context;
                int marginStart = (int) context.getResources().getDimension(Dimens.popupmenu_margin_start);
                int[] location = new int[2];
                int i2 = context.getResources().getDisplayMetrics().heightPixels;
                View view2 = dropdownPopup.anchor;
                // Specs of 0 are MeasureSpec.UNSPECIFIED, so measuredHeight is the anchor's
                // natural height.
                view2.measure(0, 0);
                view2.getLocationInWindow(location);
                int i3 = location[1];
                int measuredHeight = view2.getMeasuredHeight();
                PopupWindow popupWindow = dropdownPopup.popupWindow;
                Intrinsics.checkNotNull(popupWindow);
                View contentView = popupWindow.getContentView();
                int i4 = context.getResources().getDisplayMetrics().widthPixels;
                int i5 = View.MeasureSpec.AT_MOST;
                // The content width is capped at the screen width with AT_MOST, and the height is
                // left unbounded, so popupHeight is the full height of the list.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(i4, i5), 0);
                PopupWindow popupWindow2 = dropdownPopup.popupWindow;
                Intrinsics.checkNotNull(popupWindow2);
                int popupHeight = popupWindow2.getContentView().getMeasuredHeight();
                // Free space is the screen height minus the anchor's top and the popup height. For
                // example, a screen of 2000, an anchor top of 1800 and a popup of 300 give -100,
                // so the popup is shifted up by its own height. When the result is zero or more,
                // it is shifted up by the anchor height so it covers the anchor.
                int i6 = i2 - (i3 + popupHeight);
                if (i6 < 0) {
                    PopupWindow popupWindow3 = dropdownPopup.popupWindow;
                    Intrinsics.checkNotNull(popupWindow3);
                    popupWindow3.showAsDropDown(view2, marginStart, -popupHeight, 8388691);
                } else {
                    PopupWindow popupWindow4 = dropdownPopup.popupWindow;
                    Intrinsics.checkNotNull(popupWindow4);
                    popupWindow4.showAsDropDown(view2, marginStart, -measuredHeight, 8388659);
                }
                int anchorY = location[1];
                // Logs the values that decided the placement.
                StringBuilder message = LogUtil.startBuilder("show() : anchorHeight=", measuredHeight, ", popupHeight=", popupHeight, ", heightSpace=");
                message.append(i6);
                message.append(", anchorLocation[1]=");
                message.append(anchorY);
                AppLog.info("Piano_DropdownListPopup", message.toString());
                return;
        }
    }
}
