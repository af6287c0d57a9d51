/*
 * Lists the permissions the app uses on a screen with a toolbar whose up button simply finishes
 * the activity. onCreate sets the static parts once, hiding rows that do not apply to the OS level
 * or to the app variant. onResume rewrites the title, the required-permissions text and the
 * notification-access row each time the screen returns to the foreground. getPermissionsContent is
 * static and needs only a Context to build the nearby-devices text.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.setup.base.OrientationActivity;

import app.selloff.DeviceUtils;

import logging.AppLog;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import common.CommonUtil;

public class PermissionsActivity extends OrientationActivity {

    public static String getPermissionsContent(Context context) {
        // The device type is lowercased with the default locale before it is placed into the
        // sentence, and the whole result is then passed to capitalize.
        String deviceType = context.getString(StringIds.earbuds_version).toLowerCase();
        return CommonUtil.capitalize(context.getString(StringIds.eula_permissions_content17, deviceType));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppLog.log("Piano_PermissionsActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        setContentView(Layout2.activity_permissions);
        setSupportActionBar((Toolbar)findViewById(ViewIds.toolbar));

        // API level 31 is where the nearby-devices permission group appears, so earlier releases
        // hide that row; 8 is View.GONE.
        if (Build.VERSION.SDK_INT < 31) {
            findViewById(ViewIds.nearbydevice_layout).setVisibility(8);
        } else {
            ((TextView) findViewById(ViewIds.nearbydevice_description)).setText(getPermissionsContent(this));
        }

        // A label id of 0 means no group label was found, so the fixed storage text is used
        // instead.
        int description1 = DeviceUtils.getPermissionGroupLabel(this, "android.permission-group.STORAGE");
        ((TextView) findViewById(ViewIds.text_permissions_name_1)).setText(getString(description1 == 0 ? StringIds.eula_permissions_content3 : description1));

        if (DeviceUtils.isAppNameUsed()) {
            findViewById(ViewIds.permission_storage_layout).setVisibility(8);
            findViewById(ViewIds.permission_sms_layout).setVisibility(8);
        }
    }

    @Override
    public final void onResume() {
        AppLog.log("Piano_PermissionsActivity", "onResume()");
        super.onResume();

        AppLog.log("Piano_PermissionsActivity", "updateUI()");
        String appName = DeviceUtils.isAppNameUsed() ? getString(StringIds.device_name) : getString(StringIds.galaxy_wearable);
        String description = CommonUtil.capitalize(getString(StringIds.uses_these_permissions, appName));
        String description1 = getString(StringIds.required_permissions);

        ((TextView)findViewById(ViewIds.text_title)).setText(description);
        ((TextView)findViewById(ViewIds.text_description1)).setText(description1);
        // 0 is View.VISIBLE and 8 is View.GONE, so the row shows only for models that
        // supportsNotificationAccess accepts.
        findViewById(ViewIds.layout_notification_access).setVisibility(!DeviceUtils.supportsNotificationAccess(DeviceUtils.getModelName()) ? 8 : 0);
    }

}
