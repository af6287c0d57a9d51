/*
 * Drives a screen with one switch bar for noise controls with one earbud. The switch is set from
 * the shared earbud info object in onCreate, and the change listener is attached afterwards.
 * onResume only switches the bar's focus and click handling on or off, depending on whether touch
 * is blocked.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SeslSwitchBar;

import app.legal.SwitchChangeListener;
import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.base.ConnectionActivity;
import com.samsung.accessory.obsato.Application;
import earbud.info.EarBudsBatteryInfo;

public class NoiseControlsWithOneEarBudActivity extends ConnectionActivity {
    public SeslSwitchBar noiseSwitchBar;
    public EarBudsBatteryInfo settings;

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        Log.i("Piano_NoiseControlsWithOneEarBudActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_noise_controls_with_one_earbud);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        settings = Application.coreService.earBudsInfo;
        noiseSwitchBar = findViewById(ViewIds.switch_bar);
        // The switch is set from the stored value before the listener exists, so this first state
        // does not go through the listener.
        noiseSwitchBar.setChecked(settings.noiseControlsWithOneEarbud);
        noiseSwitchBar.a(new SwitchChangeListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Touch blocked: the bar cannot take focus or clicks, and the early return skips turning
        // them back on.
        if (DeviceUtils.isTouchBlocked()) {
            noiseSwitchBar.setFocusable(false);
            noiseSwitchBar.setClickable(false);
            return;
        }
        noiseSwitchBar.setFocusable(true);
        noiseSwitchBar.setClickable(true);
    }
}
