/*
 * Earbuds software update screen that shows when updates were last checked, the current
 * auto-update mode and an update badge. Taps on its two rows go to SoftwareUpdateClickListener.
 * Most display state is recomputed in onResume, so returning to the screen shows fresh values. A
 * search intent triggers a delayed HighlightRunnable once per activity instance, guarded by
 * searchIntentHandled.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import app.search4.HighlightRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.Application;


import app.mainmenu.SoftwareUpdateClickListener;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import fota.FotaDeviceState;

import app.selloff.DeviceUtils;

import strings.ArrayUtils;

import app.setup.base.ConnectionActivity;

import app.search4.SearchUtil;

import common.CommonUtil;

import logging.AppLog;

import app.util2.AppUtils;

public class EarbudsSoftwareUpdateActivity extends ConnectionActivity {
    /** Read by the listeners only so that this class is initialised first (a class-init marker). */
    public static int $r8$clinit;

    public static final int NONE = 0;
    public androidx.appcompat.app.AlertDialog progressDialog;
    public TextView lastCheckedText;
    public TextView autoUpdateDesc;
    public RadioButton autoUpdateNeverRadio;
    public RadioButton autoUpdateWlanRadio;
    public RadioButton autoUpdateMobileRadio;
    public TextView badgeNotification;
    public TextView badgeNotificationNew;
    public boolean searchIntentHandled = false;

    /**
     * Maps the stored auto-update mode, through ArrayUtils.ordinal, to a label. 1 means Wi-Fi
     * only, 2 includes mobile data, and 0 or any other value means never. The first two use
     * separate strings when the country code is China.
     */
    public static int autoUpdateLabel() {
        int autoUpdate = FotaDeviceState.getAutoUpdateMode();
        String countryCode = DeviceUtils.getCountryCode();

        switch (ArrayUtils.ordinal(autoUpdate)) {
            case 1:
                return DeviceUtils.isChina(countryCode)
                        ? StringIds.auto_update_wlan_only_chn
                        : StringIds.auto_update_wifi_only;
            case 2:
                return DeviceUtils.isChina(countryCode)
                        ? StringIds.auto_update_mobile_chn
                        : StringIds.auto_update_mobile;
            case 0:
                return StringIds.auto_update_never;
            default:
                return StringIds.auto_update_never;
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", "700", null, null);
        finish();

        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_EarbudsSoftwareUpdateActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_earbuds_software_update);

        badgeNotification = (TextView) findViewById(ViewIds.badge_notification);
        // When an update badge is pending, exactly one of the two badges is visible, chosen by
        // isOneUI8x; with no badge both are hidden.
        badgeNotification.setVisibility(status.AppLog.hasUpdateBadge() && !DeviceUtils.isOneUI8x() ? View.VISIBLE : View.GONE);
        badgeNotificationNew = (TextView) findViewById(ViewIds.badge_notification_new);
        badgeNotificationNew.setVisibility(status.AppLog.hasUpdateBadge() && DeviceUtils.isOneUI8x() ? View.VISIBLE : View.GONE);

        lastCheckedText = (TextView) findViewById(ViewIds.download_update_last_checked_on_content);

        TextView requestWifiTextView = (TextView) findViewById(ViewIds.download_update_request_using_wifi);
        // The Wi-Fi request note appears only when CommonUtil.isAnySalesCode() is true.
        requestWifiTextView.setVisibility(CommonUtil.isAnySalesCode() ? View.VISIBLE : View.GONE);

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        updateLastCheckedText();

        this.autoUpdateDesc = (TextView) findViewById(ViewIds.textview_auto_update_desc);
        findViewById(ViewIds.layout_download_install).setOnClickListener(
                new SoftwareUpdateClickListener(this, 0)
        );
        findViewById(ViewIds.layout_auto_update).setOnClickListener(
                new SoftwareUpdateClickListener(this, 1)
        );
        // Reset here so each new instance handles its launching search intent once.
        this.searchIntentHandled = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("Piano_EarbudsSoftwareUpdateActivity", "onResume()");
        // Re-read on each resume, so a changed mode shows without recreating the screen.
        this.autoUpdateDesc.setText(autoUpdateLabel());

        this.badgeNotification.setVisibility(status.AppLog.hasUpdateBadge() && !DeviceUtils.isOneUI8x() ? View.VISIBLE : View.GONE);
        this.badgeNotificationNew.setVisibility(status.AppLog.hasUpdateBadge() && DeviceUtils.isOneUI8x() ? View.VISIBLE : View.GONE);

        updateLastCheckedText();

        // Handle search intent
        if (!this.searchIntentHandled && SearchUtil.isSearchIntent(getIntent())) {
            // Set before posting so later resumes skip the highlight; HighlightRunnable then runs
            // after 1000 ms on this thread's looper.
            this.searchIntentHandled = true;
            new Handler().postDelayed(
                    new HighlightRunnable(this),
                    1000L
            );
        } else {
            AppLog.log("Piano_EarbudsSoftwareUpdateActivity", "onResume : Intent is not from the search Activity");
        }
    }

    public final void updateLastCheckedText() {
        // The time is stored per device address, and 0 is returned when no check has been
        // recorded.
        long lastCheck = AppUtils.getLongPref(0L, "preference_device_sw_version.last_version_check_time", DeviceUtils.getDeviceAddress());
        AppLog.log("Piano_FotaUtil", "getLatestSWVersionDownloadUrl(): " + lastCheck);

        // Any positive time is shown as "last checked" plus the date in the locale's long format;
        // 0 or a negative value shows the manual-check text instead.
        if (lastCheck > 0) {
            java.text.DateFormat formatter = DateFormat.getLongDateFormat(Application.instance);
            String formattedDate = formatter.format(Long.valueOf(lastCheck));
            String displayText = getString(StringIds.last_checked) + " " + formattedDate;
            this.lastCheckedText.setText(displayText);
        } else {
            this.lastCheckedText.setText(getString(StringIds.download_update_manually_content1));
        }
    }

    /**
     * The three radio fields and progressDialog must be set before this runs, since none of them
     * is null-checked. Each flag checks its own radio independently. The dialog is then closed and
     * the description re-read from the stored mode.
     */
    public final void setAutoUpdateRadios(boolean autoUpdateDisabled, boolean wifiOnly, boolean mobileInclusive) {
        RadioButton neverRadioButton = this.autoUpdateNeverRadio;
        RadioButton wifiRadioButton = this.autoUpdateWlanRadio;
        RadioButton mobileRadioButton = this.autoUpdateMobileRadio;

        neverRadioButton.setChecked(autoUpdateDisabled);
        wifiRadioButton.setChecked(wifiOnly);
        mobileRadioButton.setChecked(mobileInclusive);

        progressDialog.cancel();
        EarbudsSoftwareUpdateActivity activity = this;
        TextView autoUpdateDescriptionTextView = activity.autoUpdateDesc;
        autoUpdateDescriptionTextView.setText(autoUpdateLabel());
    }
}
