/*
 * Screen for the earbuds' voice wake-up setting. onCreate wires the switch bar to a
 * SwitchChangeListener and registers a receiver for the core service's AOM-updated action.
 * onResume applies touch blocking and calls updateVoiceWakeUpState, which redraws the switch and
 * description from the shared EarBudsBatteryInfo. setVoiceWakeUpEnabled writes a new value into
 * that shared object, records it and sends it to the earbuds through the core service.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import debug.DebugLog;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;
import androidx.datastore.preferences.protobuf.h_2;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;
import app.receiver.ActionReceiver;

import app.galteto.message.SingleValueMsg;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.selloff.DeviceUtils;

import app.legal.SwitchChangeListener;

import app.setup.base.ConnectionActivity;

import earbud.info.EarBudsBatteryInfo;

import aom.AomManager;

import compat.PreviewFlags;

import common.CommonUtil;

import app.util2.AppUtils;

public class BixbyVoiceWakeUpActivity extends ConnectionActivity {
    public static final int NONE = 0;

    public SeslSwitchBar switchBar;

    public EarBudsBatteryInfo settings;

    public final ActionReceiver aomUpdateReceiver = new ActionReceiver(24, this);

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", null, null, null);
        finish();

        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_BixbyVoiceWakeUpActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_bixby_voice_wake_up);
        this.settings = Application.coreService.earBudsInfo;

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        this.switchBar = (SeslSwitchBar) findViewById(ViewIds.switch_bar);
        this.switchBar.a(new SwitchChangeListener(this, 2));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED");
        // Registered once here and released in onDestroy, so updates arrive for the whole life of
        // the screen, including while it is paused.
        PreviewFlags.registerReceiver(this, this.aomUpdateReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.aomUpdateReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (DeviceUtils.isTouchBlocked()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);

        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }

        // Re-reading on each resume picks up changes made elsewhere while this screen was hidden.
        updateVoiceWakeUpState();
    }

    /**
     * Has two paths. With AOM support the switch mirrors settings.voiceWakeUp and the description
     * names the wake keyword. Without it the switch is forced off and one of two incomplete-setup
     * messages is shown.
     */
    public final void updateVoiceWakeUpState() {
        if (AomManager.isAomSupported()) {
            // The first visit with AOM support sets voiceWakeUp to true and records status 1 under
            // "2701"; clearing the flag keeps this from happening again.
            if (AppUtils.getBoolean("preference_aom_first_settings", false)) {
                AppUtils.putBoolean("preference_aom_first_settings", Boolean.FALSE);
                this.settings.voiceWakeUp = true;
                CommonUtil.setStatusInt2(1, "2701");
            }

            DebugLog.logValue(new StringBuilder("updateVoiceWakeUp bixbyKeyword = "), this.settings.bixbyKeyword, "Piano_BixbyVoiceWakeUpActivity");
            // Keyword 0 selects StringIds.hi_bixby; any other value selects StringIds.bixby.
            String bixbyKeywordString = getString(this.settings.bixbyKeyword == 0 ? StringIds.hi_bixby : StringIds.bixby);

            // The summary is the first description formatted with the keyword, then a space, then
            // the second description.
            String summary = LogUtil.builderWith(getString(StringIds.settings_voice_wakeup_desc, bixbyKeywordString), " ")
                    .append(getString(StringIds.settings_voice_wakeup_desc1)).toString();

            this.switchBar.setChecked(this.settings.voiceWakeUp);
            updateSwitchState(this.settings.voiceWakeUp);
            ((TextView) findViewById(ViewIds.text_bixby_voice_wake_up_desc)).setText(summary);

        } else {
            this.switchBar.setChecked(false);
            updateSwitchState(false);

            Application.getReceiverManager();
            // The update-incomplete message appears when h_2.b() is true and also as the fallback.
            // The OOBE message needs Bixby support, an available locale and the wake-up service
            // all at once.
            if (h_2.b()) {
                ((TextView) findViewById(ViewIds.text_bixby_voice_wake_up_desc)).setText(StringIds.settings_voice_wakeup_update_incomplete_desc);

            } else if (AomManager.isBixbySupported() && AomManager.isBixbyLocaleAvailable() && AomManager.isWakeupServiceAvailable()) {
                ((TextView) findViewById(ViewIds.text_bixby_voice_wake_up_desc)).setText(StringIds.settings_voice_wakeup_oobe_incomplete_desc);

            } else {
                ((TextView) findViewById(ViewIds.text_bixby_voice_wake_up_desc)).setText(StringIds.settings_voice_wakeup_update_incomplete_desc);
            }
        }

        // Cleared on both paths, so if the first visit finds no AOM support, a later supported
        // visit does not turn voice wake-up on automatically.
        AppUtils.putBoolean("preference_aom_first_settings", Boolean.FALSE);
    }

    /**
     * Calls setCheckedInternal only when b() differs from the requested state.
     */
    public final void updateSwitchState(boolean enabled) {
        if (this.switchBar.b() != enabled) {
            this.switchBar.setCheckedInternal(enabled);
        }
    }

    /**
     * The shared flag is updated first, so the byte sent below and the mic check read the new
     * value. For example, enabled=false sends value 0 with event extra "a" and also switches the
     * Bixby mic off.
     */
    public final void setVoiceWakeUpEnabled(boolean enabled) {
        this.settings.voiceWakeUp = enabled;
        updateSwitchState(enabled);
        CommonUtil.setStatusInt2(enabled ? 1 : 0, "2701");
        CommonUtil.sendEvent2("2700", "270", null, enabled ? "b" : "a");

        Application.coreService.sendMessage(new SingleValueMsg((byte) -105, this.settings.voiceWakeUp ? (byte) 1 : (byte) 0));

        if (!this.settings.voiceWakeUp) {
            Application.getReceiverManager().setBixbyMicWithSocket(false, this.settings.voiceWakeUpSocketWrite);
        }
    }
}
