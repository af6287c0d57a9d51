/*
 * Runs a paged hearing-test flow with a ViewPager2 whose swiping is disabled, so pages change only
 * through selectPage or setCurrentItem. A looping MediaPlayer plays one tone per test step while
 * audio focus is held. The start page comes from the device status in Application.coreService.
 * Back behaviour depends on the page: page 0 leaves, page 1 may resend the stored sound settings
 * once before leaving, and later pages ask for confirmation first. requestAudioFocus,
 * playTestMusic and stopTestMusic share the focus flag and the player, and onDestroy pairs
 * stopTestMusic with unregistering the receiver that onCreate registered.
 */
package com.samsung.accessory.obsato.module.dallalin;

import debug.DebugLog;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.accessory.obsato.Application;

import app.receiver.ActionReceiver;
import app.setup.base.ConnectionActivity;
import compat.ReceiverCompat;
import app.ui.dialog.DialogClickListener;
import dallalin.ui.AudioFocusListener;
import dallalin.ui.TipsPagerAdapter;
import logging.AppLog;
import accessory.core.CoreService2;
import app.galteto.message.SettingsMessage;
import app.resources2.Layout2;
import app.resources2.Raw;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import earbud.info.EarBudsBatteryInfo;
import app.ui3.DialogButtonListener;
import app.selloff.DeviceUtils;

public class DallaLinActivity extends ConnectionActivity {
    public static final int DEFAULT_INDEX = 0;
    public ViewPager2 viewPager;
    /**
     * Cached grant: while it is true, requestAudioFocus makes no new request, and only
     * stopTestMusic clears it.
     */
    public boolean hasAudioFocus = false;
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    public boolean isMusicPlaying = false;
    /**
     * Snapshot of dallaLinStarted taken in onCreate; onBackPressed compares it with the live flag
     * to tell whether the test began while this activity was open.
     */
    public boolean isTestStarted;
    public int currentTestIndex = 3;
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this);

    // Calls the base onBackPressed without showing the stop dialog.
    public static void callSuperOnBackPressed(DallaLinActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void selectPage(int n) {
        this.viewPager.setCurrentItem(n, false);
    }

    public final boolean requestAudioFocus() {
        if (this.hasAudioFocus) {
            return true;
        }
        // Only a result of 1 counts as granted; any other value leaves hasAudioFocus false, so the
        // next call asks again.
        int result = DeviceUtils.requestAudioFocus(this.audioManager, this.audioFocusListener, 1);
        DebugLog.logValue("requestAudioFocus() result : ", result, "Piano_DallaLinActivity");
        if (result == 1) {
            this.hasAudioFocus = true;
            return true;
        }
        DebugLog.logValue("isAudioFocusGain() false result : ", result, "Piano_DallaLinActivity");
        return false;
    }

    public final void playTestMusic(int n) {
        AppLog.log("Piano_DallaLinActivity", "playTestMusic() index : " + n);
        // Without focus the method returns before touching the player, so any tone already playing
        // keeps running.
        if (!this.requestAudioFocus()) {
            return;
        }
        // The previous player is released before a new one is created, so at most one tone plays
        // at a time.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // Indexes 1 to 5 each pick one raw tone; for example, 3 loads hearing_test_800hz. For 0 or
        // any other value the method returns here, after focus was taken and the old player
        // released, so nothing plays.
        switch (n) {
            case 5: {
                this.mediaPlayer = MediaPlayer.create(this, Raw.hearing_test_6700hz);
                break;
            }
            case 4: {
                this.mediaPlayer = MediaPlayer.create(this, Raw.hearing_test_4000hz);
                break;
            }
            case 3: {
                this.mediaPlayer = MediaPlayer.create(this, Raw.hearing_test_800hz);
                break;
            }
            case 2: {
                this.mediaPlayer = MediaPlayer.create(this, Raw.hearing_test_270hz);
                break;
            }
            case 1: {
                this.mediaPlayer = MediaPlayer.create(this, Raw.hearing_test_standard);
                break;
            }
            default: {
                AppLog.log("Piano_DallaLinActivity", "index is 0 : first time test");
                return;
            }
        }
        // Looping keeps the tone going until stopTestMusic or the next playTestMusic call releases
        // the player.
        this.mediaPlayer.setLooping(true);
        this.mediaPlayer.start();
        this.isMusicPlaying = true;
    }

    public final void stopTestMusic() {
        // Focus is abandoned even when no player exists. The flag is reset so the next
        // requestAudioFocus asks the system again.
        this.audioManager.abandonAudioFocus(this.audioFocusListener);
        this.hasAudioFocus = false;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.isMusicPlaying = false;
    }

    @Override
    public final void onBackPressed() {
        int currentItem = this.viewPager.getCurrentItem();
        // Page 0 is the start page, so back simply leaves.
        if (currentItem == 0) {
            super.onBackPressed();
        } else if (currentItem == 1) {
            CoreService2 deviceManager = Application.coreService;
            EarBudsBatteryInfo status = deviceManager.deviceStatus;
            // The stored levels and adjust mode are resent only when the test began after this
            // activity opened and they have not been restored yet. Setting
            // previousSettingsRestored before sending makes the message go out at most once per
            // status object.
            if (!this.isTestStarted && status.dallaLinStarted && !status.previousSettingsRestored) {
                status.previousSettingsRestored = true;
                int soundLevelFirst = status.soundLevelFirst;
                int soundLevelSecond = status.soundLevelSecond;
                int soundLevelThird = status.soundLevelThird;
                boolean soundAdjustOn = status.soundAdjustOn;
                int soundAdjustMode = status.soundAdjustMode;
                deviceManager.sendMessage(new SettingsMessage(true, soundLevelFirst, soundLevelSecond, soundLevelThird, soundAdjustMode, soundAdjustOn));
            }
            super.onBackPressed();
        } else {
            Log.i("Piano_DallaLinActivity", "showDialog()");
            // On later pages back shows a stop confirmation instead of leaving. The positive
            // button's DialogClickListener gets this activity; the negative button's listener gets
            // no reference to it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(StringIds.auto_adjust_sound_stop_dialog_message);
            builder.setPositiveButton(StringIds.button_stop, new DialogClickListener(1, this));
            builder.setNegativeButton(Application.instance.getString(StringIds.back), new DialogButtonListener(3));
            builder.create().show();
        }
    }

    public final ActionReceiver coreStateReceiver = new ActionReceiver(23, this);

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Piano_DallaLinActivity", "onCreate()");
        super.onCreate(null);
        this.setContentView(Layout2.activity_hearing_test);
        this.setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        TipsPagerAdapter tipsPagerAdapter = new TipsPagerAdapter(this);
        ViewPager2 viewPager2 = (ViewPager2) findViewById(ViewIds.viewpager);
        this.viewPager = viewPager2;
        viewPager2.setAdapter(tipsPagerAdapter);
        this.viewPager.setOffscreenPageLimit(3);
        // With user input off, the tips pages move only when code selects them.
        this.viewPager.setUserInputEnabled(false);
        this.audioManager = (AudioManager) Application.instance.getSystemService("audio");
        // A stored value of 0 opens the start page. Any other value requests focus and jumps to
        // page 1 only when focus is granted; otherwise the pager stays on its first page.
        int testIndex = Application.coreService.deviceStatus.dallaLinValue;
        DebugLog.logValue("initView() - index ", testIndex, "Piano_DallaLinActivity");
        if (testIndex == 0) {
            this.viewPager.setCurrentItem(0, false);
        } else {
            AppLog.log("Piano_DallaLinActivity", "startTest()");
            if (this.requestAudioFocus()) {
                this.selectPage(1);
            }
        }
        // Read after the start page is chosen; onBackPressed depends on this snapshot.
        this.isTestStarted = Application.coreService.deviceStatus.dallaLinStarted;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        ReceiverCompat.register(this, this.coreStateReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        Log.i("Piano_DallaLinActivity", "onDestroy()");
        // Releases the player and audio focus before the receiver registered in onCreate is
        // dropped.
        this.stopTestMusic();
        this.unregisterReceiver(this.coreStateReceiver);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.i("Piano_DallaLinActivity", "onPause()");
        // The player is paused, not released, and isMusicPlaying is left unchanged; onResume does
        // not restart playback.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("Piano_DallaLinActivity", "onResume()");
    }

    /**
     * Sets the same title on both the toolbar and the collapsing app bar so they match.
     */
    @Override
    public final void setTitle(int n10) {
        ((Toolbar) this.findViewById(ViewIds.toolbar)).setTitle(n10);
        ((CollapsingToolbarLayout) this.findViewById(ViewIds.collapsing_app_bar)).setTitle(this.getString(n10));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
