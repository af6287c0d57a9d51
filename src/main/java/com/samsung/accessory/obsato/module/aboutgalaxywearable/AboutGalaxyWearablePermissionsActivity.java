/*
 * Lists the permission groups of the wearable app, with rows for phone, contacts, SMS, calendar,
 * call log and nearby devices. Storage shows up as one row before API 33 and as separate
 * music/audio and photo/video rows from 33 on. onCreate inflates the layout, then sets row
 * visibility and fills labels through setPermissionLabel. Up navigation calls
 * CommonUtil.sendEvent2 with fixed codes before closing.
 */
package com.samsung.accessory.obsato.module.aboutgalaxywearable;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.setupwizard.PermissionsActivity;

import common.CommonUtil;

import app.resources2.ViewIds;
import app.resources2.Layout2;

import logging.AppLog;

import app.selloff.DeviceUtils;

import app.setup.base.PermissionCheckActivity;

public class AboutGalaxyWearablePermissionsActivity extends PermissionCheckActivity {
    @Override
    public final boolean onSupportNavigateUp() {
        // The event goes out before finish(), so it is sent each time the user leaves through the
        // up button.
        CommonUtil.sendEvent2("1000", "237", null, null);
        this.finish();
        return true;
    }

    /**
     * Same lookup as on the other permission screens: a resource id of 0 from DeviceUtils leaves
     * the TextView unchanged, and any other id replaces its text with that string.
     */
    public final void setPermissionLabel(int textViewId, Context context, String permissionName) {
        int id = DeviceUtils.getPermissionGroupLabel(context, permissionName);
        if(id != 0) {
            TextView textView = this.findViewById(textViewId);
            textView.setText(this.getString(id));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppLog.log("Piano_AboutGalaxyWearablePermissionsActivity", "onCreate()");
        super.onCreate(bundle);
        this.setContentView(Layout2.activity_about_galaxy_wearable_permissions);
        this.setSupportActionBar(this.findViewById(ViewIds.toolbar));
        if(Build.VERSION.SDK_INT < 31) {
            this.findViewById(ViewIds.nearbydevice_layout).setVisibility(8);
        }
        else {
            TextView tv = this.findViewById(ViewIds.text_required_permissions_reason_7);
            tv.setText(PermissionsActivity.getPermissionsContent(this));
        }
        // The three storage-related rows are always set both ways, so exactly one layout shows: on
        // API 33+ storage is GONE (8) and the two media rows are VISIBLE (0); below 33 it is the
        // reverse.
        if(Build.VERSION.SDK_INT >= 33) {
            this.findViewById(ViewIds.storage_permission).setVisibility(8);
            this.findViewById(ViewIds.music_and_audio).setVisibility(0);
            this.findViewById(ViewIds.photo_video_permission).setVisibility(0);
        }
        else {
            this.findViewById(ViewIds.storage_permission).setVisibility(0);
            this.findViewById(ViewIds.music_and_audio).setVisibility(8);
            this.findViewById(ViewIds.photo_video_permission).setVisibility(8);
        }

        // This matches the visibility split above: the storage label is filled only when its row
        // is visible.
        if(Build.VERSION.SDK_INT < 33) {
            this.setPermissionLabel(ViewIds.text_required_permissions_name_1, Application.instance, "android.permission-group.STORAGE");
        }
        this.setPermissionLabel(ViewIds.text_required_permissions_name_2, Application.instance, "android.permission-group.PHONE");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_3, Application.instance, "android.permission-group.CONTACTS");
        // The SMS row (name_4) exists only on this screen among the permission lists.
        this.setPermissionLabel(ViewIds.text_required_permissions_name_4, Application.instance, "android.permission-group.SMS");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_5, Application.instance, "android.permission-group.CALENDAR");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_6, Application.instance, "android.permission-group.CALL_LOG");
        this.setPermissionLabel(ViewIds.text_required_permissions_name_7, Application.instance, "android.permission-group.NEARBY_DEVICES");
    }
}
