/*
 * Shows the wearable-manager settings screen, with five rows each bound in onCreate to a
 * GalaxyWearableSettingClickListener picked by index 0 to 4. updateAutoUpdateOption runs from
 * onResume and on every regain of window focus. It first shows or hides the auto update row
 * depending on whether the manager package supports background updates. It then reads the current
 * option from a settings content provider, caches it in a preference and maps it to a text.
 * onResume also sets the contact row from an installed package version and the badge dot from a
 * per-device preference.
 */
package com.samsung.accessory.obsato.module.home;

import debug.DebugLog;

import app.obsato.handlers.GalaxyWearableSettingClickListener;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;

import java.text.SimpleDateFormat;

import app.setup.base.PermissionCheckActivity;
import common.CommonUtil;
import database.UhmDatabase;
import app.util2.AppUtils;
import app.provider.ProviderUris;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;

public class GalaxyWearableSettingActivity extends PermissionCheckActivity {
    public static final int DEFAULT_INDEX = 0;
    public View autoUpdateLayout;
    public TextView autoUpdateDescription;
    public View contactUsLayout;
    public View aboutBadgeDot;
    public final GalaxyWearableSettingClickListener autoUpdateClickListener = new GalaxyWearableSettingClickListener(this, 0);
    public final GalaxyWearableSettingClickListener permissionsClickListener = new GalaxyWearableSettingClickListener(this, 1);
    public final GalaxyWearableSettingClickListener notificationsClickListener = new GalaxyWearableSettingClickListener(this, 2);
    public final GalaxyWearableSettingClickListener aboutGalaxyWearableClickListener = new GalaxyWearableSettingClickListener(this, 3);
    public final GalaxyWearableSettingClickListener contactUsClickListener = new GalaxyWearableSettingClickListener(this, 4);

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the page event through CommonUtil before closing the screen.
        CommonUtil.sendEvent2("1000", "DRAW010", null, null);
        this.finish();
        return super.onSupportNavigateUp();
    }

    public final void updateAutoUpdateOption() {
        View autoUpdateLayout = this.autoUpdateLayout;
        int visible = 0;
        boolean supported;
        try {
            // Support needs three things: the manager package installed, DeviceUtils reporting
            // auto update support, and the package's meta-data flag set to true. Any throwable,
            // such as a missing package or null meta-data, counts as unsupported and hides the
            // row.
            if (DeviceUtils.isPackageInstalled(DeviceUtils.getManagerPackageName()) && DeviceUtils.isGwAutoUpdateSupported()) {
                supported = Application.instance.getPackageManager().getApplicationInfo(DeviceUtils.getManagerPackageName(), PackageManager.GET_META_DATA).metaData
                        .getBoolean("com.samsung.android.app.watchmanager.BACKGROUND_AUTO_UPDATE");
            } else {
                supported = false;
            }
        } catch (Throwable exception) {
            Log.w("Piano_AutoUpdateUtil", "isSupported() : Exception : " + exception.getMessage());
            supported = false;
        }
        LogUtil.logValue("isSupportedAutoUpdate- value : ", supported, "Piano_AutoUpdateUtil");
        autoUpdateLayout.setVisibility(!supported ? 8 : visible);
        TextView autoUpdateDescription = this.autoUpdateDescription;
        SimpleDateFormat dateFormat = UhmDatabase.DATE_FORMAT;
        Log.i("Piano_UhmDatabase", "queryAutoUpdateOption()");
        String option = null;
        try {
            // Scans every row. When several rows have keyField equal to auto_update_option,
            // compared without case, the last one wins. Rows without a keyField column are
            // skipped.
            Cursor cursor = Application.instance.getContentResolver().query(ProviderUris.SETTINGS_URI, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int columnIndex = cursor.getColumnIndex("keyField");
                        if (columnIndex >= 0 && "auto_update_option".equalsIgnoreCase(cursor.getString(columnIndex))) {
                            option = cursor.getString(cursor.getColumnIndex("keyValue"));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Throwable exception) {
            DebugLog.logError("queryAutoUpdateOption() : Exception : ", exception, "Piano_UhmDatabase");
        }
        Log.i("Piano_UhmDatabase", "queryAutoUpdateOption() result = " + option);
        // Only a non-empty provider value overwrites the cached preference, so an empty or failed
        // query keeps the last good value.
        if (!TextUtils.isEmpty(option)) {
            AppUtils.putString("gw_auto_update_option", option);
        }
        int textId;
        // A null provider result falls back to the cached preference, and an empty cache shows
        // never. A non-null but empty provider value skips that fallback and reaches the switch,
        // where it maps to -1 and also shows never.
        if (option == null && TextUtils.isEmpty(option = AppUtils.getString("gw_auto_update_option", ""))) {
            textId = StringIds.auto_update_never;
        } else {
            int optionCode;
            // Example: "1002" gives code 2 and the Wi-Fi only text, and "1003" gives 3 and the
            // mobile text. "1001" gives 1 and, like any unknown string, ends at the never text.
            switch (option) {
                case "1001":
                    optionCode = 1;
                    break;
                case "1002":
                    optionCode = 2;
                    break;
                case "1003":
                    optionCode = 3;
                    break;
                default:
                    optionCode = -1;
                    break;
            }
            // 2 is Wi-Fi only, 3 is mobile data, anything else is never.
            textId = optionCode != 2 ? optionCode != 3 ? StringIds.auto_update_never : StringIds.auto_update_mobile
                    : StringIds.auto_update_wifi_only;
        }
        autoUpdateDescription.setText(textId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Piano_GalaxyWearableSettingActivity", "onCreate()");
        super.onCreate(bundle);
        this.setContentView(Layout2.activity_galaxy_wearable_settings);
        this.setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        this.autoUpdateLayout = this.findViewById(ViewIds.layout_frame_for_auto_update);
        this.autoUpdateDescription = (TextView) this.findViewById(ViewIds.text_auto_update_description);
        this.contactUsLayout = this.findViewById(ViewIds.layout_frame_for_contact_us);
        this.aboutBadgeDot = this.findViewById(ViewIds.image_about_galaxy_wearable_badge_dot);
        this.findViewById(ViewIds.layout_auto_update).setOnClickListener(this.autoUpdateClickListener);
        this.findViewById(ViewIds.layout_permissions).setOnClickListener(this.permissionsClickListener);
        this.findViewById(ViewIds.layout_notifications).setOnClickListener(this.notificationsClickListener);
        this.findViewById(ViewIds.layout_about_galaxy_wearable).setOnClickListener(this.aboutGalaxyWearableClickListener);
        this.findViewById(ViewIds.layout_contact_us).setOnClickListener(this.contactUsClickListener);
    }

    @Override
    public final void onResume() {
        Log.i("Piano_GalaxyWearableSettingActivity", "onResume()");
        super.onResume();
        CommonUtil.sendPage2("DRAW010");
        this.updateAutoUpdateOption();
        View contactUsLayout = this.contactUsLayout;
        int visible = 0;
        int supported;
        try {
            // The contact row appears only for com.samsung.android.voc with versionCode at least
            // 170001000. NameNotFoundException means the package is absent and hides the row.
            if (Application.instance.getPackageManager().getPackageInfo("com.samsung.android.voc", 0).versionCode >= 170001000) {
                supported = 1;
            } else {
                supported = 0;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            Log.e("Piano_GalaxyWearableSettingActivity", "Exception: " + exception);
            supported = 0;
        }
        contactUsLayout.setVisibility(supported != 0 ? 0 : 8);
        // The badge dot is keyed by device address and stays hidden unless the stored flag is
        // true.
        boolean hasNewVersion = AppUtils.getBooleanPref("preference_about_galaxy_wearable.existed_new_version_plugin", DeviceUtils.getDeviceAddress(), false);
        this.aboutBadgeDot.setVisibility(!hasNewVersion ? 8 : visible);
    }

    @Override
    public final void onWindowFocusChanged(boolean bl2) {
        DebugLog.logValue("onWindowFocusChanged() : ", bl2, "Piano_GalaxyWearableSettingActivity");
        super.onWindowFocusChanged(bl2);
        // Refreshes the option when focus returns, which can happen without onResume, for example
        // after a dialog closes.
        if (bl2) {
            this.updateAutoUpdateOption();
        }
    }
}
