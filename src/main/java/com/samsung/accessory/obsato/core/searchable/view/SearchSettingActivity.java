/*
 * Shows the search settings screen with a toolbar and one switch for recent searches. The switch
 * starts from the stored boolean preference_search.recent, which counts as true when unset.
 * Changes go to SwitchCheckedListener, and tapping the surrounding row goes to SearchClickListener
 * with index 2.
 */
package com.samsung.accessory.obsato.core.searchable.view;

import searchui.SearchClickListener;
import searchui.SwitchCheckedListener;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.resources2.Layout2;
import app.resources2.ViewIds;

import app.util2.AppUtils;

import app.setup.base.ConnectionActivity;

public class SearchSettingActivity extends ConnectionActivity {

    public final String logTag = "SearchSettingActivity";
    public SwitchCompat recentSearchSwitch;

    public SearchSettingActivity() {}

    @Override
    public final boolean onSupportNavigateUp() {
        // finish runs before the default up handling, so the screen closes whether or not a parent
        // activity is declared.
        this.finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppUtils.logInfo(this.logTag, "onCreate()");
        super.onCreate(savedInstanceState);
        this.setContentView(Layout2.activity_search_setting);
        Toolbar toolbar = this.findViewById(ViewIds.toolbar);
        this.setSupportActionBar(toolbar);
        this.recentSearchSwitch = this.findViewById(ViewIds.switch_gaming_mode);
        this.recentSearchSwitch.setChecked(AppUtils.getBoolean("preference_search.recent", true));
        this.recentSearchSwitch.setOnCheckedChangeListener(new SwitchCheckedListener());
        View recentSearchSwitchLayout = this.findViewById(ViewIds.layout_recent_search_switch);
        recentSearchSwitchLayout.setOnClickListener(new SearchClickListener(this, 2));
    }
}
