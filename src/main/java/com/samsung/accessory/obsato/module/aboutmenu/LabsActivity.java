/*
 * Labs screen with three optional rows (gaming mode, clear call sound, hearing enhancements), each
 * hidden when its support check fails. onCreate reads earbud settings from the core service, sets
 * up the rows and registers a receiver for gaming-mode updates, which onDestroy unregisters.
 * onResume rebuilds the gaming-mode row, applies the touch-blocked state to its switch and, on the
 * first resume from a search intent, posts a highlight after one second.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import app.search4.HighlightRunnable;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.Application;

import app.receiver.ActionReceiver;
import compat.GamingModeClickListener;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.Layout2;
import app.resources2.ViewIds;

import gaming.GamingModeSupport;

import app.selloff.DeviceUtils;

import app.legal.CheckChangeDispatcher;
import app.legal.ClickDispatcher;
import app.legal.LabsToggleClickListener;

import app.search4.SearchUtil;

import app.setup.base.ConnectionActivity;

import earbud.info.EarBudsBatteryInfo;

import compat.PreviewFlags;

import common.CommonUtil;

import logging.AppLog;

public class LabsActivity extends ConnectionActivity {

    /**
     * Sent as the page id on resume and with the up-navigation event.
     */
    private static final String CHANNEL = "264";
    public static final int INITIAL_VALUE_DEFAULT = 0;
    private static final String TAG = "Piano_LabsActivity";
    public EarBudsBatteryInfo settings;
    /**
     * Boxed copy of settings.extraClearCallSound taken in onCreate.
     */
    public Boolean clearCallSoundState = Boolean.FALSE;
    public View hearingEnhancementsLayout;
    public boolean searchHandled;
    public View clearCallSoundLayout;
    public SwitchCompat clearCallSoundSwitch;
    public SwitchCompat gamingModeSwitch;
    /**
     * Registered in onCreate for the gaming-mode update action and unregistered in onDestroy.
     */
    public final ActionReceiver gamingModeReceiver = new ActionReceiver(19, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_labs);
        settings = Application.coreService.earBudsInfo;
        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // updateGamingMode reads settings.gamingMode, so it must stay after settings is assigned;
        // it runs again on each resume.
        updateGamingMode();

        clearCallSoundLayout = findViewById(ViewIds.extra_clear_call_sound_layout);
        boolean SHOW_CLEAR_CALL_SOUND_SWITCH = FeatureChecker.isSupported(AudioFeature.EXTRA_CLEAR_CALL_SOUND);
        clearCallSoundLayout.setVisibility(SHOW_CLEAR_CALL_SOUND_SWITCH ? View.VISIBLE : View.GONE);
        clearCallSoundSwitch = findViewById(ViewIds.extra_clear_call_sound_switch);
        // The switch state is set before ClearCallSoundSwitchListener is attached, so this initial
        // value is not reported as a change.
        clearCallSoundSwitch.setChecked(settings.extraClearCallSound);
        clearCallSoundState = settings.extraClearCallSound;

        // LabsToggleClickListener id 1 serves the clear call sound row, id 0 the hearing
        // enhancements row.
        clearCallSoundLayout.setOnClickListener(new LabsToggleClickListener(this, 1));

        clearCallSoundSwitch.setOnCheckedChangeListener(new ClearCallSoundSwitchListener(this));
        hearingEnhancementsLayout = findViewById(ViewIds.hearing_enhancements_layout);
        boolean SHOW_HEARING_ENHANCEMENTS_SWITCH = FeatureChecker.isSupported(AudioFeature.EXTRA_HEARING_ENHANCEMENT_LV5);
        hearingEnhancementsLayout.setVisibility(SHOW_HEARING_ENHANCEMENTS_SWITCH ? View.VISIBLE : View.GONE);
        hearingEnhancementsLayout.setOnClickListener(new LabsToggleClickListener(this, 0));
        IntentFilter gamingModeFilter = new IntentFilter();
        gamingModeFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED");
        PreviewFlags.registerReceiver(this, gamingModeReceiver, gamingModeFilter, null, 0x4);
        // Reset on each creation, so a recreated activity can highlight again for the same search
        // intent.
        searchHandled = false;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", CHANNEL, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Shows or hides the gaming-mode row, looks the switch up again, syncs it to
     * settings.gamingMode and reattaches three listeners. On repeat calls setChecked runs while
     * the change listener from the previous call is still attached.
     */
    public final void updateGamingMode() {
        findViewById(ViewIds.layout_gaming_mode).setVisibility(GamingModeSupport.isSupported() ? View.VISIBLE : View.GONE);

        gamingModeSwitch = (SwitchCompat) findViewById(ViewIds.switch_gaming_mode);
        gamingModeSwitch.setChecked(settings.gamingMode);
        findViewById(ViewIds.layout_game_mode_switch).setOnClickListener(new ClickDispatcher(0, this));
        gamingModeSwitch.setOnCheckedChangeListener(new CheckChangeDispatcher(0, this));
        findViewById(ViewIds.switch_layout_gaming_mode).setOnClickListener(new GamingModeClickListener(9, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(gamingModeReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonUtil.sendPage2(CHANNEL);
        updateGamingMode();
        // Only the gaming-mode switch follows the touch-blocked state here.
        if(DeviceUtils.isTouchBlocked()) {
            gamingModeSwitch.setFocusable(false);
            gamingModeSwitch.setClickable(false);
        } else {
            gamingModeSwitch.setFocusable(true);
            gamingModeSwitch.setClickable(true);
        }
        // The highlight runs once per instance, 1000 ms after the first resume that carries a
        // search intent.
        if (!searchHandled && SearchUtil.isSearchIntent(getIntent())) {
            searchHandled = true;
            (new Handler()).postDelayed(new HighlightRunnable(this), 1000L);
        } else {
            AppLog.log(TAG, "onResume : Intent is not from the search Activity");
        }
    }
}
