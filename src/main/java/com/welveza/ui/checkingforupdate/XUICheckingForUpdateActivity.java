/*
 * Shows the checking-for-update screen. onCreate sets the layout, titles the collapsing app bar
 * and the toolbar from the plugin config's label, installs the toolbar as the action bar with an
 * up arrow, and on newer platform levels attaches a window-insets listener to the root layout.
 * Pressing up is routed to onBackPressed. Unlike the other update screens, it builds no controller
 * and fills none of the content, details or bottom-bar stubs.
 */
package com.welveza.ui.checkingforupdate;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import torritix.resources.IdRes;
import torritix.resources.LayoutRes;

import java.util.WeakHashMap;


import colorspace.SwitchTask;

import androidx.appcompat.app.ActionBar;
import app.config.PluginConfigHolder;

import updatescreen.BaseUpdateActivity;
import updatescreen.UpdateController;

import androidx.core.view.ViewCompat;
import viewhelper.ViewTagHelper;

import configlabel.ConfigLabel;

import log.FotaLog;

public class XUICheckingForUpdateActivity extends BaseUpdateActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FotaLog.debug("");
        setContentView(LayoutRes.checking_for_update_activity);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(IdRes.checking_for_update_activity_collapsing_app_bar);
        Toolbar toolbar = (Toolbar) findViewById(IdRes.checking_for_update_activity_toolbar);
        // Either view may be absent from the layout, so each title is set only when its view was
        // found; both use the same label resource.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(com.samsung.accessory.obsato.Application.instance.getString(((ConfigLabel) PluginConfigHolder.config.pluginConfig).getLabelResId()));
        }
        if (toolbar != null) {
            toolbar.setTitle(com.samsung.accessory.obsato.Application.instance.getString(((ConfigLabel) PluginConfigHolder.config.pluginConfig).getLabelResId()));
        }
        setupToolbar(toolbar);
        ActionBar actionBarHelper = getSupportActionBar();
        if (actionBarHelper != null) {
            actionBarHelper.setDisplayHomeAsUpEnabled(true);
        }
        // Only on SDK levels above 34 is the insets listener attached to the root layout; lower
        // levels get no listener from this method.
        if (Build.VERSION.SDK_INT > 34) {
            View findViewById = findViewById(IdRes.layout_checking_for_update_activity);
            SwitchTask switchTask = new SwitchTask(7);
            WeakHashMap weakHashMap = ViewTagHelper.tagMap;
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, switchTask);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // This is the platform's home (up) item id; the event still falls through to super, so the
        // base class also sees every item.
        if (menuItem.getItemId() == 16908332) {
            FotaLog.info("AsUp pressed");
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void inflateContent(ViewStub viewStub) {
    }

    @Override
    public final void inflateDetails(ViewStub viewStub) {
    }

    @Override
    public final void inflateBottomBar(ViewStub viewStub) {
    }

    @Override
    public final UpdateController getController() {
        // This screen has no controller, so getController always yields null here.
        return null;
    }
}
