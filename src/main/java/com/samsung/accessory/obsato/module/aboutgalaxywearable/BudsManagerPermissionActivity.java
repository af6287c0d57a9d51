/*
 * Builds the buds manager's permission list by inflating the layout, hiding the nearby-devices row
 * before API 31 or filling its reason text from API 31, and then setting each group name through
 * setPermissionLabel. None of its rows depend on API 33, unlike the About screens.
 */
package com.samsung.accessory.obsato.module.aboutgalaxywearable;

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

/**
 * Static permission list for the buds manager. Unlike the About screens it has no storage, media
 * or SMS rows, and it extends androidx.appcompat.app.AppCompatActivity rather than PermissionCheckActivity.
 */
public class BudsManagerPermissionActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Up navigation only closes the activity and sends no event.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * If DeviceUtils returns a label id of 0, the row keeps its layout text.
     */
    public final void setPermissionLabel(int textViewId, Context context, String permissionGroupName) {
        int id = DeviceUtils.getPermissionGroupLabel(context, permissionGroupName);
        if(id != 0) {
            TextView textView = findViewById(textViewId);
            textView.setText(getString(id));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppLog.log("Piano_BudsManagerPermissionsActivity", "onCreate()");
        super.onCreate(bundle);
        this.setContentView(Layout2.activity_buds_manager_permission);
        this.setSupportActionBar(this.findViewById(ViewIds.toolbar));
        // On API 31+ the reason row gets its text from PermissionsActivity.getPermissionsContent;
        // below that the row is GONE (8).
        if(Build.VERSION.SDK_INT < 31) {
            this.findViewById(ViewIds.nearbydevice_layout).setVisibility(8);
        }
        else {
            TextView tv = this.findViewById(ViewIds.text_required_permissions_reason_7);
            tv.setText(PermissionsActivity.getPermissionsContent(this));
        }
        // Rows 1 and 4 are absent here, so labels start at name_2 and skip name_4.
        this.setPermissionLabel(ViewIds.text_required_permissions_name_2, Application.instance, "android.permission-group.PHONE");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_3, Application.instance, "android.permission-group.CONTACTS");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_5, Application.instance, "android.permission-group.CALENDAR");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_6, Application.instance, "android.permission-group.CALL_LOG");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_7, Application.instance, "android.permission-group.NEARBY_DEVICES");
    }
}
