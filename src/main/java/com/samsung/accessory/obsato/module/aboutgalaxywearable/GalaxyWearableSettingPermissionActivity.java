/*
 * Menu screen with two tappable rows that open the permission lists. Both rows get a
 * GalaxyWearablePermissionClickListener built with this activity, and each row has its own
 * selector value, 0 or 1. Up navigation sends the same CommonUtil.sendEvent2 codes as the wearable
 * permissions screen.
 */
package com.samsung.accessory.obsato.module.aboutgalaxywearable;

import android.os.Bundle;
import android.util.Log;
import android.view.View;


import common.CommonUtil;

import app.resources2.ViewIds;
import app.resources2.Layout2;

import app.wearable.ui.GalaxyWearablePermissionClickListener;

public class GalaxyWearableSettingPermissionActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Kept as fields after onCreate looks them up; both are null until then.
     */
    public View galaxyWearablePermissionLayout;
    public View budsManagerPermissionLayout;

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", "237", null, null);
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Piano_GalaxyWearableSettingPermissionActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(Layout2.activity_galaxy_wearable_setting_permission);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        this.galaxyWearablePermissionLayout = this.findViewById(ViewIds.galaxy_wearable_permission_layout);
        this.budsManagerPermissionLayout = this.findViewById(ViewIds.buds_manager_permission_layout);
        // The same listener class serves both rows, and only the second argument tells them apart:
        // 0 for the wearable row and 1 for the buds manager row.
        this.galaxyWearablePermissionLayout.setOnClickListener(new GalaxyWearablePermissionClickListener(this, 0));
        this.budsManagerPermissionLayout.setOnClickListener(new GalaxyWearablePermissionClickListener(this, 1));
    }
}
