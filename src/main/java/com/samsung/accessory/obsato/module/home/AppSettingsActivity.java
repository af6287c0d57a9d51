/*
 * Shows the app settings screen. onCreate binds five rows to AppSettingsClickListener instances
 * told apart by an index from 0 to 4. onResume, and each regain of window focus, refresh the rows.
 * The auto update text comes from a stored option number, the contact row depends on an installed
 * package version, and a badge dot follows a per-device preference.
 */
package com.samsung.accessory.obsato.module.home;

import debug.DebugLog;

import app.obsato.handlers.AppSettingsClickListener;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.Application;

import app.setup.base.PermissionCheckActivity;
import common.CommonUtil;
import logging.AppLog;
import app.util2.AppUtils;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;

public class AppSettingsActivity extends PermissionCheckActivity {
    public static final int DEFAULT_INDEX = 0;
    public TextView autoUpdateDescription;
    public View contactUsLayout;
    public View aboutBadgeDot;
    /**
     * Each listener gets this activity and its row index, from 0 for auto update to 4 for contact
     * us, matching the rows bound in onCreate.
     */
    public final AppSettingsClickListener autoUpdateClickListener = new AppSettingsClickListener(this, 0);
    public final AppSettingsClickListener permissionsClickListener = new AppSettingsClickListener(this, 1);
    public final AppSettingsClickListener notificationsClickListener = new AppSettingsClickListener(this, 2);
    public final AppSettingsClickListener aboutGalaxyBudsClickListener = new AppSettingsClickListener(this, 3);
    public final AppSettingsClickListener contactUsClickListener = new AppSettingsClickListener(this, 4);

    @Override
    public final boolean onSupportNavigateUp() {
        this.finish();
        return super.onSupportNavigateUp();
    }

    public final void updateAutoUpdateText() {
        int value = status.AppLog.getAutoUpdateOption();
        DebugLog.logValue("AutoUpdate option : ", value, "Piano_AppSettingsActivity");
        // Option 1 shows Wi-Fi only, 2 shows mobile, and any other value, including 0 or a
        // negative one, shows never. The int variable is reused to hold the chosen string resource
        // id.
        value = value != 1 ? (value != 2 ? StringIds.auto_update_never : StringIds.auto_update_mobile) : StringIds.auto_update_wifi_only;
        this.autoUpdateDescription.setText(value);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Piano_AppSettingsActivity", "onCreate()");
        super.onCreate(bundle);
        this.setContentView(Layout2.activity_app_settings);
        this.setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        this.findViewById(ViewIds.layout_frame_for_auto_update);
        this.autoUpdateDescription = (TextView) this.findViewById(ViewIds.text_auto_update_description);
        this.contactUsLayout = this.findViewById(ViewIds.layout_frame_for_contact_us);
        this.aboutBadgeDot = this.findViewById(ViewIds.image_about_galaxy_wearable_badge_dot);
        this.findViewById(ViewIds.layout_auto_update).setOnClickListener(this.autoUpdateClickListener);
        this.findViewById(ViewIds.layout_permissions).setOnClickListener(this.permissionsClickListener);
        this.findViewById(ViewIds.layout_notifications).setOnClickListener(this.notificationsClickListener);
        this.findViewById(ViewIds.layout_about_galaxy_buds).setOnClickListener(this.aboutGalaxyBudsClickListener);
        this.findViewById(ViewIds.layout_contact_us).setOnClickListener(this.contactUsClickListener);
    }

    @Override
    public final void onResume() {
        Log.i("Piano_AppSettingsActivity", "onResume()");
        super.onResume();
        CommonUtil.sendPage2("DRAW010");
        this.updateAutoUpdateText();
        View contactUsLayout = this.contactUsLayout;
        int visible = 0;
        int supported;
        try {
            // The contact row is shown only when com.samsung.android.voc is installed with
            // versionCode 170001000 or higher. A missing package lands in the catch and hides the
            // row.
            if (Application.instance.getPackageManager().getPackageInfo("com.samsung.android.voc", 0).versionCode >= 170001000) {
                supported = 1;
            } else {
                supported = 0;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            Log.e("Piano_AppSettingsActivity", "Exception: " + exception);
            supported = 0;
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        contactUsLayout.setVisibility(supported != 0 ? 0 : 8);
        // The flag is stored per device address and defaults to false, so the dot stays hidden
        // when nothing was stored.
        boolean hasNewVersion = AppUtils.getBooleanPref("preference_about_galaxy_wearable.existed_new_version_plugin", DeviceUtils.getDeviceAddress(), false);
        this.aboutBadgeDot.setVisibility(!hasNewVersion ? 8 : visible);
    }

    @Override
    public final void onWindowFocusChanged(boolean bl2) {
        DebugLog.logValue("onWindowFocusChanged() : ", bl2, "Piano_AppSettingsActivity");
        super.onWindowFocusChanged(bl2);
        // Refreshes the text when focus returns, which can happen without onResume running, for
        // example after a dialog over this screen closes.
        if (bl2) {
            this.updateAutoUpdateText();
        }
    }
}
