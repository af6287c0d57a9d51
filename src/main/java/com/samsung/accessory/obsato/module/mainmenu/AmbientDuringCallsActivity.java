/*
 * Screen that shows and toggles the earbuds' ambient-sound-during-calls setting. It reads the
 * shared EarBudsBatteryInfo from the core service, seeds the switch bar from its
 * ambientDuringCalls flag and hands a SwitchChangeListener to the bar. Each resume registers the
 * settings observer and re-evaluates whether the controls may be used.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.Application;

import app.bluetooth.ServiceEventReceiver;

import app.resources2.Layout2;
import app.resources2.ViewIds;

import app.selloff.DeviceUtils;

import app.legal.SwitchChangeListener;

import app.setup.base.ConnectionActivity;

import earbud.info.EarBudsBatteryInfo;

import common.CommonUtil;

import app.util2.AppUtils;

public class AmbientDuringCallsActivity extends ConnectionActivity {
    public static final int NONE = 0;

    /**
     * Same object the core service holds, so a change made through either reference is seen by
     * both.
     */
    public EarBudsBatteryInfo settings;
    public SeslSwitchBar switchBar;

    public boolean pendingUpdate = false;

    public final ServiceEventReceiver settingsObserver = new ServiceEventReceiver(5, this);

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", null, null, null);
        finish();

        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_AmbientDuringCallsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_ambient_during_calls);
        this.settings = Application.coreService.earBudsInfo;

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        this.switchBar = (SeslSwitchBar) findViewById(ViewIds.switch_bar);
        this.switchBar.setChecked(this.settings.ambientDuringCalls);
        // If b() still differs from the stored flag after setChecked, setCheckedInternal applies
        // the flag again, so the bar starts in the stored state.
        if (this.switchBar.b() != this.settings.ambientDuringCalls) {
            this.switchBar.setCheckedInternal(this.settings.ambientDuringCalls);
        }
        this.switchBar.a(new SwitchChangeListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommonUtil.unregisterReceiverSafely(Application.instance, this.settingsObserver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered here with the application context and released in onDestroy with the same
        // context.
        CommonUtil.registerReceiverSafely(Application.instance, this.settingsObserver, 4);

        // During an active call the switch and its description are disabled, so the setting cannot
        // change mid-call. They are only re-evaluated here, so they come back on the next resume
        // after the call.
        CommonUtil.setEnabledTree(this.switchBar, !DeviceUtils.isInCall());
        CommonUtil.setEnabledTree(findViewById(ViewIds.layout_ambient_during_calls_desc), !DeviceUtils.isInCall());

        // When touch is blocked the bar stays visible but takes neither focus nor clicks.
        if (DeviceUtils.isTouchBlocked()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);

        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }

        // Opening this screen clears the show-again flag of the matching tip card.
        AppUtils.putBoolean("preference_tipcards.ambient_sound_during_call_show_again", Boolean.FALSE);
    }
}
