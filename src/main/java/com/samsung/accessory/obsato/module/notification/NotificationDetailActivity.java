/*
 * Shows per-app read-aloud notification settings for the package named by the appPackageName
 * extra: an allow switch, a summary-or-detail read-out choice and, for incoming calls, repeat
 * settings. onStart looks the package up in the app list, fills the header and wires the views and
 * listeners. onResume then sets which controls are enabled and visible, and relies on the switch
 * that onStart found. The paused flag, set in onPause and cleared in onResume, makes onStart skip
 * its setup when the activity restarts after a pause. The incoming call entry may be synced with
 * call settings; its detail layouts are then left alone and a linked guide text is shown.
 */
package com.samsung.accessory.obsato.module.notification;

import android.text.Spanned;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.selloff.DeviceUtils;

import app.piano.dispatch.CallInfo;
import app.piano.dispatch.Constants;
import app.piano.dispatch.FotaHelper;
import app.piano.dispatch.NotificationUtil;

import app.ui3.DropdownPopup;

import app.legal.CheckChangeDispatcher;
import app.legal.ClickDispatcher;
import app.legal.LinkSpan;

import app.notification.NotificationDetailClickListener;

import app.setup.base.ConnectionActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

import common.CommonUtil;
import logging.AppLog;
import strings.ArrayUtils;

public class NotificationDetailActivity extends ConnectionActivity {
    /**
     * Reference to this activity, used as the context for string and helper lookups.
     */
    public NotificationDetailActivity activity;
    /**
     * Raw list of CallInfo entries from the app list; the package is matched against each entry's
     * number field.
     */
    public ArrayList notifications;
    public DropdownPopup guidePopup;
    public SwitchCompat allowNotificationsSwitch;
    public TextView repeatSettingsSubtext;
    public TextView incomingCallGuideText;
    /**
     * Key for all per-app settings. It is read from the intent in onCreate, and later methods call
     * equals on it, so it must be present.
     */
    public String appPackageName = null;
    public String appName = null;
    /**
     * Whether notifications are enabled for the package; read in onStart and used for the repeat
     * layout in onResume.
     */
    public boolean allowNotifications = false;
    public Drawable appIcon = null;
    public boolean paused = false;
    /**
     * Set from the matching entry's enabled flag, so it is false both when no entry matches and
     * when the matching entry is disabled.
     */
    public boolean appFound = false;
    /**
     * Position of the matching entry in notifications; stays 0 when none matches.
     */
    public int appIndex = 0;
    public static final int INITIAL_STATE = 0;

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends an analytics event for screen 670 before closing.
        CommonUtil.sendEvent2("1000", "670", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Keeps the two radio buttons exclusive and their spoken descriptions in step, then saves the
     * mode: true checks the first option and stores summary, false checks the second and stores
     * detail.
     */
    public final void updateReadOutMode(boolean z) {
        ((RadioButton) findViewById(ViewIds.read_out_notification_radio1)).setChecked(z);
        findViewById(ViewIds.detail_settings_sub_layout1).setContentDescription(
                getString(z ? StringIds.selected : StringIds.not_selected)
                + " " + getString(StringIds.voice_notification_details01) + " " + getString(StringIds.radio_button));
        ((RadioButton) findViewById(ViewIds.read_out_notification_radio2)).setChecked(!z);
        findViewById(ViewIds.detail_settings_sub_layout2).setContentDescription(
                getString(z ? StringIds.not_selected : StringIds.selected)
                + " " + getString(StringIds.voice_notification_details02) + " " + getString(StringIds.radio_button));
        String key = Constants.KEY;
        NotificationUtil.setReadOutMode(this.appPackageName, z ? "summary" : "detail");
        // Analytics go out only for tracked packages, with opposite codes in the two calls.
        // Summary sends package;b and status a, while detail sends package;a and status b.
        if (NotificationUtil.isTrackedPackage(this.appPackageName)) {
            CommonUtil.sendEvent2("6656", "670", null,
                    this.appPackageName + ";" + (z ? "b" : "a"));
            CommonUtil.setStatusString2("6661", z ? "a" : "b");
        }
    }

    /**
     * Takes a View visibility (0 visible, 8 gone). The incoming call entry that is synced with
     * call settings is skipped, so its layouts stay as onResume set them.
     */
    public final void setDetailSettingsVisibility(int i) {
        String key = Constants.KEY;
        if (this.appPackageName.equals("incoming call") && NotificationUtil.isSyncedWithCallSettings()) {
            return;
        }
        findViewById(ViewIds.detail_settings_layout).setVisibility(i);
        findViewById(ViewIds.detali_framelayout).setVisibility(i);
        // Repeat settings are shown only when details are made visible for the incoming call
        // entry; every other case hides them.
        if (i == 0 && this.appPackageName.equals("incoming call")) {
            findViewById(ViewIds.repeat_settings_layout).setVisibility(0);
        } else {
            findViewById(ViewIds.repeat_settings_layout).setVisibility(8);
        }
    }

    /**
     * Any open guide popup is dismissed and dropped on a configuration change.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DropdownPopup dropdownPopup = this.guidePopup;
        if (dropdownPopup != null) {
            PopupWindow popupWindow = dropdownPopup.popupWindow;
            Intrinsics.checkNotNull(popupWindow);
            popupWindow.dismiss();
            this.guidePopup = null;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_notifications_detail);
        this.activity = this;
        // Only the layout, package name and toolbar are set here; views and listeners are wired in
        // onStart.
        this.appPackageName = getIntent().getStringExtra("appPackageName");
        AppLog.info("Piano_NotificationDetailActivity", "pn = " + this.appPackageName);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        getSupportActionBar().setTitle(this.activity.getString(StringIds.app_notification_to_read_aloud));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppLog.info("Piano_NotificationDetailActivity", "onDestroy()");
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppLog.info("Piano_NotificationDetailActivity", "onPause()");
        // Tells the next onStart that it follows a pause, so it skips its setup.
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLog.info("Piano_NotificationDetailActivity", "onResume()");
        this.paused = false;
        // Reports screen 670 each time the activity comes to the front.
        CommonUtil.sendPage2("670");
        int i = NotificationUtil.flags;
        String key = Constants.KEY;
        // The argument to ArrayUtils.ordinal is 1 for any other package, 2 for incoming call when
        // not synced with call settings and 3 when synced. The result d drives the branches below.
        int d = ArrayUtils.ordinal(this.appPackageName.equals("incoming call") ? (NotificationUtil.isSyncedWithCallSettings() ? 3 : 2) : 1);
        // For d of 1 all controls are enabled and the guide is hidden. The detail settings follow
        // the switch, and the repeat layout follows allowNotifications.
        if (d == 1) {
            this.allowNotificationsSwitch.setEnabled(true);
            findViewById(ViewIds.read_notification_aloud_text).setEnabled(true);
            findViewById(ViewIds.allow_notification_layout).setEnabled(true);
            findViewById(ViewIds.incoming_call_guide_view).setVisibility(8);
            setDetailSettingsVisibility(this.allowNotificationsSwitch.isChecked() ? 0 : 8);
            findViewById(ViewIds.repeat_settings_layout).setVisibility(this.allowNotifications ? 0 : 8);
        } else if (d != 0) {
            if (d == 2) {
                this.allowNotificationsSwitch.setEnabled(false);
                findViewById(ViewIds.repeat_settings_layout).setVisibility(8);
                findViewById(ViewIds.read_notification_aloud_text).setEnabled(false);
                findViewById(ViewIds.allow_notification_layout).setEnabled(false);
                findViewById(ViewIds.detail_settings_layout).setVisibility(8);
                findViewById(ViewIds.incoming_call_guide_view).setVisibility(0);
            }
            // The caller-names label is formatted into the guide string, and that same substring
            // becomes a LinkSpan; the link movement method lets it respond to taps.
            String guideFormat = getString(StringIds.synced_with_call_settings_string);
            String callerNamesText = getString(StringIds.read_caller_names_aloud);
            String format = String.format(guideFormat, callerNamesText);
            SpannableString spannableString = new SpannableString(format);
            LinkSpan linkSpan = new LinkSpan(this, 1);
            int indexOf = format.indexOf(callerNamesText);
            int indexOf2 = format.indexOf(callerNamesText);
            // For example, a 20-character label found at offset 15
            // is spanned from 15 to 35.
            spannableString.setSpan(linkSpan, indexOf, callerNamesText.length() + indexOf2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.incomingCallGuideText = (TextView) findViewById(ViewIds.incoming_call_guide_view);
            this.incomingCallGuideText.setText(spannableString);
            this.incomingCallGuideText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // For the incoming call entry the switch is refreshed from the stored enabled state on
        // every resume, not only in onStart.
        if (this.appPackageName.equals("incoming call")) {
            this.allowNotificationsSwitch.setChecked(NotificationUtil.isAppEnabled(this.appPackageName));
        }
        // While touch is blocked the switch can be neither focused nor clicked; otherwise both are
        // restored.
        if (DeviceUtils.isTouchBlocked()) {
            this.allowNotificationsSwitch.setFocusable(false);
            this.allowNotificationsSwitch.setClickable(false);
        } else {
            this.allowNotificationsSwitch.setFocusable(true);
            this.allowNotificationsSwitch.setClickable(true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppLog.info("Piano_NotificationDetailActivity", "onStart()");
        // After a pause, the views and listeners from the earlier start are kept as they are.
        if (this.paused) {
            return;
        }
        // The first entry whose number equals the package name wins: its label and icon fill the
        // header fields and the loop stops.
        this.notifications = FotaHelper.getInstance(this.activity).getAppList();
        int i = 0;
        while (i < this.notifications.size()) {
            CallInfo callInfo = (CallInfo) this.notifications.get(i);
            if (callInfo.number.equals(this.appPackageName)) {
                this.appName = callInfo.label;
                this.appIcon = FotaHelper.getAppIcon(this.activity, callInfo.number, callInfo.enabled, callInfo.callState);
                this.appFound = callInfo.enabled;
                this.appIndex = i;
                break;
            }
            i++;
        }
        // The icon background is cleared for a matching enabled entry, and otherwise only for the
        // incoming call and missed call entries.
        if (!this.appFound) {
            String key = Constants.KEY;
            if (this.appPackageName.equals("incoming call") || this.appPackageName.equals("missed call")) {
                findViewById(ViewIds.app_icon_layout).setBackground(null) ;
            }
        } else {
            findViewById(ViewIds.app_icon_layout).setBackground(null);
        }
        this.allowNotifications = NotificationUtil.isAppEnabled(this.appPackageName);
        // The header icon and name are set only when a matching entry supplied both.
        if (this.appIcon != null && this.appName != null) {
            ((ImageView) findViewById(ViewIds.app_icon_image)).setImageDrawable(this.appIcon);
            ((TextView) findViewById(ViewIds.app_icon_text)).setText(this.appName);
        }

        findViewById(ViewIds.app_icon_layout).setOnClickListener(new ClickDispatcher(17,this));
        SwitchCompat switchCompat = (SwitchCompat) findViewById(ViewIds.allow_notifications_switch);
        this.allowNotificationsSwitch = switchCompat;
        // The switch is set before its change listener is attached, so this initial value does not
        // reach the listener.
        switchCompat.setChecked(this.allowNotifications);

        allowNotificationsSwitch.setOnCheckedChangeListener(new CheckChangeDispatcher(3,this));
        allowNotificationsSwitch.setOnClickListener(new NotificationDetailClickListener(this,0));

        // Detail settings start visible (0) or gone (8) to match the allow state.
        if (this.allowNotifications) {
            setDetailSettingsVisibility(0);
        } else {
            setDetailSettingsVisibility(8);
        }

        findViewById(ViewIds.detail_settings_sub_layout1).setOnClickListener(new NotificationDetailClickListener(this,1));
        findViewById(ViewIds.detail_settings_sub_layout2).setOnClickListener(new NotificationDetailClickListener(this,2));

        // Any level other than summary selects the detail option. updateReadOutMode also writes
        // the mode back and may send analytics on every start.
        String readOutMode = NotificationUtil.getDetailLevel(this.appPackageName);
        String key = Constants.KEY;
        updateReadOutMode(readOutMode.equals("summary"));

        findViewById(ViewIds.allow_notification_layout).setOnClickListener(new NotificationDetailClickListener(this,3));

        TextView textView = (TextView) findViewById(ViewIds.repeat_settings_subtext);
        this.repeatSettingsSubtext = textView;
        // The repeat preference defaults to true, so without a stored value the subtext reads
        // repeat once.
        textView.setText(AppUtils.getBoolean("preference_notification.call_repeat", true)
                ? getResources().getString(StringIds.repeat_once) : getResources().getString(StringIds.do_not_repeat));
        findViewById(ViewIds.repeat_settings_layout).setOnClickListener(new NotificationDetailClickListener(this,4));
    }
}
