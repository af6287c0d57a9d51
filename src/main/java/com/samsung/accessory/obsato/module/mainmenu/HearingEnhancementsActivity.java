/*
 * Drives a screen with a left/right sound balance slider and a switch for noise controls with one
 * earbud, both read from the earbud info object that the core service shares. onCreate connects
 * the slider to a change listener and an accessibility action listener, and builds two
 * ActionBuffers around runnables with the values 200 and 500. Each onResume re-reads the stored
 * values and creates a looping media player from a raw resource. The first onResume that comes
 * from a search intent also posts a delayed runnable. onPause gives up audio focus through the
 * shared focus handler and releases the player, so each resume and pause pair creates and frees
 * one player.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import ae.SeekBarListener;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.mainmenu.HearingEnhancementsClickListener;
import app.mainmenu.HearingEnhancementsRunnable;
import app.piano.dispatch.AudioFocusHandler;
import app.resources2.Layout2;
import app.resources2.Raw;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.search4.SearchUtil;
import app.setup.base.ConnectionActivity;
import app.dashboard.DelayedTaskRunnable;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.common.ui.AccessibilitySeekBarLayout;
import earbud.info.EarBudsBatteryInfo;
import common.CommonUtil;
import logging.AppLog;
import piano.ActionBuffer;

public class HearingEnhancementsActivity extends ConnectionActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set on the first search-launched resume, because getIntent() returns the same intent on
     * every later resume and the delayed runnable must be posted only once.
     */
    public boolean intentHandled = false;
    public EarBudsBatteryInfo settings;
    /**
     * Non-null only between onResume and onPause; onPause releases it and clears it.
     */
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public SeslSeekBar soundBalanceSeekBar;
    public AccessibilitySeekBarLayout seekBarLayout;
    public SwitchCompat noiseControlsSwitch;
    /**
     * The same instance must reach abandonAudioFocus in onPause, because the audio manager matches
     * focus requests by their listener object.
     */
    public final AudioFocusHandler audioFocusListener =
            new AudioFocusHandler(2, this);
    public int counter;
    public ActionBuffer shortDelayTask;
    public ActionBuffer longDelayTask;

    // Left/right balance as doubled percentages, for accessibility
    public final String getBalanceDescription() {
        // Casting to float avoids integer division. For example, progress 15 with max 60 gives
        // 0.25, so b is 25 and a is 75, and the text shows left 150 and right 50. The two numbers
        // always add up to 200, apart from the truncation done by the int casts.
        float factor = soundBalanceSeekBar.getProgress() / (float) soundBalanceSeekBar.getMax();
        int b = (int) (factor * 100);
        int a = 100 - b;
        return getString(StringIds.seekbar_left_va, a * 2) + ", " + getString(StringIds.seekbar_right_va, b * 2);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Reports the screen's exit event codes before the activity closes.
        CommonUtil.sendEvent2("1000", "271", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        Log.i("Piano_HearingEnhancementsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_hearing_enhancements);
        // Keeps a reference to the shared settings object, so later reads in onResume see values
        // that have changed since onCreate.
        settings = Application.coreService.earBudsInfo;
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        shortDelayTask = new ActionBuffer(new DelayedTaskRunnable(6, this), 200);
        soundBalanceSeekBar = findViewById(ViewIds.sound_balance_seekbar);
        // The progress is set before the listener is attached, so this first value does not reach
        // the listener. The setProgress call in onResume does reach it.
        soundBalanceSeekBar.setProgress(settings.soundBalance);
        soundBalanceSeekBar.setMode(8);
        SeslSeekBar seslSeekBar = soundBalanceSeekBar;
        // Hides the tick marks by making their drawable fully transparent.
        seslSeekBar.getTickMark().setAlpha(0);
        soundBalanceSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        seekBarLayout = findViewById(ViewIds.layout_seekbar);
        // Must run after the slider is assigned, because getBalanceDescription reads its progress
        // and max.
        seekBarLayout.setContentDescription(getBalanceDescription());
        seekBarLayout.setOnPerformAccessibilityActionListener(new SoundBalanceActionListener(this));
        longDelayTask = new ActionBuffer(new HearingEnhancementsRunnable(this, 1), 500);
        noiseControlsSwitch = findViewById(ViewIds.switch_noise_controls_with_one_earbud);
        // The switch is checked before its listener is attached, so restoring the stored value
        // does not reach the listener.
        noiseControlsSwitch.setChecked(settings.noiseControlsWithOneEarbud);
        noiseControlsSwitch.setOnCheckedChangeListener(new OneEarbudNoiseControlListener(this));
        findViewById(ViewIds.layout_noise_controls_with_one_earbud_switch).setOnClickListener(new HearingEnhancementsClickListener(this, 0));
        findViewById(ViewIds.layout_noise_controls_with_one_earbud).setOnClickListener(new HearingEnhancementsClickListener(this, 1));
        // Taken from the application context. onPause depends on this field being set here.
        audioManager = (AudioManager) Application.instance.getSystemService("audio");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Gives up focus through the same handler object that was built for this screen.
        audioManager.abandonAudioFocus(audioFocusListener);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field keeps a later pause from releasing the same player twice.
            mediaPlayer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        soundBalanceSeekBar.setProgress(settings.soundBalance);
        noiseControlsSwitch.setChecked(settings.noiseControlsWithOneEarbud);
        // A new player is created on every resume, to pair with the release in onPause.
        mediaPlayer = MediaPlayer.create(this, Raw.zenith_lr_balance);
        mediaPlayer.setLooping(true);
        if (!intentHandled && SearchUtil.isSearchIntent(getIntent())) {
            intentHandled = true;
            // The runnable is posted through a Handler on the thread that runs onResume, with a
            // delay of 1000 ms.
            new Handler().postDelayed(new HearingEnhancementsRunnable(this, 0), 1000);
        } else {
            AppLog.info("Piano_HearingEnhancementsActivity", "onResume : Intent is not from the search Activity");
        }
        // Reports this screen's page code on every resume, including returns from other screens.
        CommonUtil.sendPage2("271");
    }
}
