/*
 * Shows a fixed list of the permission groups the buds app uses, filling each row's name with the
 * label the device reports and showing or hiding rows by Android version. The lookup in
 * setPermissionLabel feeds every row's text, and onCreate must inflate the layout before any label
 * or visibility change, since all of them go through findViewById.
 */
package com.samsung.accessory.obsato.module.aboutgalaxybuds;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.setupwizard.PermissionsActivity;

import app.resources2.ViewIds;
import app.resources2.Layout2;

import logging.AppLog;

import app.selloff.DeviceUtils;

import app.setup.base.PermissionCheckActivity;

public class AboutGalaxyBudsUnitePermissionsActivity extends PermissionCheckActivity {
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Gets the label resource id for the group from DeviceUtils and writes that string into the
     * given TextView; the Context only serves the lookup, while getString uses this activity's
     * resources. An id of 0 means no label, so the layout's default text stays.
     */
    public final void setPermissionLabel(int textViewId, Context context, String permissionName) {
        int id = DeviceUtils.getPermissionGroupLabel(context, permissionName);
        if (id != 0) {
            TextView textView = findViewById(textViewId);
            textView.setText(getString(id));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppLog.log("Piano_AboutGalaxyBudsUnitePermissionsActivity", "onCreate()");
        super.onCreate(bundle);
        this.setContentView(Layout2.activity_about_galaxy_buds_unite_permission);
        this.setSupportActionBar(this.findViewById(ViewIds.toolbar));
        // Below API 31 (Android 12) the nearby-devices group does not exist, so its row is set
        // GONE (8); from 31 the reason text comes from PermissionsActivity.
        if(Build.VERSION.SDK_INT < 31) {
            this.findViewById(ViewIds.nearbydevice_layout).setVisibility(8);
        }
        else {
            TextView tv = this.findViewById(ViewIds.text_required_permissions_reason_7);
            tv.setText(PermissionsActivity.getPermissionsContent(this));
        }
        // From API 33 the storage row is GONE (8), and below it is made VISIBLE (0) explicitly.
        if(Build.VERSION.SDK_INT >= 33) {
            this.findViewById(ViewIds.storage_permission).setVisibility(8);
        }
        else {
            this.findViewById(ViewIds.storage_permission).setVisibility(0);
        }

        // The storage label is only needed where the storage row is shown, which is below API 33.
        if(Build.VERSION.SDK_INT < 33) {
            this.setPermissionLabel(ViewIds.text_required_permissions_name_1, Application.instance, "android.permission-group.STORAGE");
        }
        // There is no name_4 row on this screen, so the numbering skips from 3 to 5.
        this.setPermissionLabel(ViewIds.text_required_permissions_name_2, Application.instance, "android.permission-group.PHONE");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_3, Application.instance, "android.permission-group.CONTACTS");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_5, Application.instance, "android.permission-group.CALENDAR");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_6, Application.instance, "android.permission-group.CALL_LOG");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_7, Application.instance, "android.permission-group.NEARBY_DEVICES");
    }
}
