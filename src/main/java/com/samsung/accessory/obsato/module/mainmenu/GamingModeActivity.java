/*
 * Screen for the earbuds' gaming-mode setting. onCreate seeds the switch bar from the shared
 * EarBudsBatteryInfo gamingMode flag and hands it a SwitchChangeListener. It also registers a
 * receiver for the core service's gaming-mode update and the UHQ enabled-state change. onResume
 * only reapplies touch blocking.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.Application;
import app.receiver.ActionReceiver;

import compat.PreviewFlags;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.selloff.DeviceUtils;

import app.legal.SwitchChangeListener;

import app.setup.base.ConnectionActivity;

import earbud.info.EarBudsBatteryInfo;

import common.CommonUtil;

public class GamingModeActivity extends ConnectionActivity {
    public static final int NONE = 0;

    public SeslSwitchBar switchBar;

    /**
     * Same object as Application.coreService.earBudsInfo, so its values follow the core service's
     * state.
     */
    public EarBudsBatteryInfo settings;
    public boolean pendingChange = false;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it stays active while the screen is
     * paused.
     */
    public final ActionReceiver gamingModeReceiver = new ActionReceiver(28, this);

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", null, null, null);
        finish();

        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_GamingModeActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_gaming_mode);
        this.settings = Application.coreService.earBudsInfo;

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        Log.i("Piano_GamingModeActivity", "initGamingMode()");
        this.switchBar = (SeslSwitchBar) findViewById(ViewIds.switch_bar);

        TextView descTxt = (TextView) findViewById(ViewIds.layout_gaming_desc);
        // Tablets get a separate first description string.
        descTxt.setText(DeviceUtils.isTablet()
                ? StringIds.settings_game_mode_desc1_tablet
                : StringIds.settings_game_mode_desc1);

        this.switchBar.setChecked(this.settings.gamingMode);
        // Re-applies the stored flag through setCheckedInternal when b() disagrees with it after
        // setChecked.
        if (this.switchBar.b() != this.settings.gamingMode) {
            this.switchBar.setCheckedInternal(this.settings.gamingMode);
        }
        this.switchBar.a(new SwitchChangeListener(this, 3));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED");
        // Both actions go to the same receiver, so a UHQ state change also reaches this screen.
        intentFilter.addAction("com.samsung.accessory.obsato.common.bluetooth.action.SSC_UHQ_ENABLED_STATE_CHANGED");
        PreviewFlags.registerReceiver(this, this.gamingModeReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.gamingModeReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only touch blocking gates the switch here, and focus and clicks are turned off or on
        // together.
        if (DeviceUtils.isTouchBlocked()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);

        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }
    }
}
