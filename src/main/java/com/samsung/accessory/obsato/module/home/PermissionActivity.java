/*
 * Shows a two-row permission screen whose rows share the PermissionClickListener class, told apart
 * only by index 0 or 1; up navigation just finishes the activity.
 */
package com.samsung.accessory.obsato.module.home;

import app.obsato.handlers.PermissionClickListener;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public class PermissionActivity extends androidx.appcompat.app.AppCompatActivity {
    public View budsManagerPermissionLayout;
    public View budsUnitePermissionLayout;

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns true without calling the base handling, since finishing already closes the
        // screen.
        this.finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Piano_PermissionActivity", "onCreate()");
        super.onCreate(bundle);
        this.setContentView(Layout2.activity_permission_buds_manager);
        this.setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        this.budsManagerPermissionLayout = this.findViewById(ViewIds.buds_manager_permission_layout);
        this.budsUnitePermissionLayout = this.findViewById(ViewIds.buds_unite_permission_layout);
        // The index is the only difference between the two listeners: 0 for the manager layout, 1
        // for the unite layout.
        this.budsManagerPermissionLayout.setOnClickListener(new PermissionClickListener(this, 0));
        this.budsUnitePermissionLayout.setOnClickListener(new PermissionClickListener(this, 1));
    }
}
