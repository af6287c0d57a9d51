/*
 * Shows a single switch bar that mirrors the doubleTapSide flag in the core service's earbud info
 * and passes user changes to a SwitchChangeListener. onResume makes the bar neither focusable nor
 * clickable while DeviceUtils reports touch blocked, and restores both otherwise.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.Application;

import app.resources2.Layout2;
import app.resources2.ViewIds;

import app.selloff.DeviceUtils;

import app.legal.SwitchChangeListener;

import app.setup.base.ConnectionActivity;

import earbud.info.EarBudsBatteryInfo;

import common.CommonUtil;

public class DoubleTapSideActivity extends ConnectionActivity {

    private static final String TAG = "Piano_DoubleTapSideActivity";
    public SeslSwitchBar switchBar;
    public EarBudsBatteryInfo settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_double_tap_side);

        settings = Application.coreService.earBudsInfo;
        final Toolbar toolbar = (Toolbar)findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        switchBar = (SeslSwitchBar)findViewById(ViewIds.switch_bar);
        // After setChecked, b() is compared with the stored flag and setCheckedInternal corrects
        // any mismatch, so the bar ends equal to settings.doubleTapSide. The listener is attached
        // only afterwards, so neither call reaches it.
        switchBar.setChecked(settings.doubleTapSide);

        boolean tapEnabled = settings.doubleTapSide;
        if (switchBar.b() != tapEnabled) {
            switchBar.setCheckedInternal(tapEnabled);
        }

        switchBar.a(new SwitchChangeListener(this, 0));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", "261", null, null);
        finish();
        // Finishes first, then still returns the superclass result.
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(DeviceUtils.isTouchBlocked()) {
            switchBar.setFocusable(false);
            switchBar.setClickable(false);
        } else {
            switchBar.setFocusable(true);
            switchBar.setClickable(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
