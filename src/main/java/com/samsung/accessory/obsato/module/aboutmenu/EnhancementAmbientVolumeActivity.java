/*
 * Screen for an extra-high ambient switch with a warning text that contains a link. onCreate reads
 * settings from the core service's earbud info, builds the span-decorated warning, wires the
 * switch row and the switch, and creates a 500 ms ActionBuffer. applyAmbientMode saves the current
 * left and right levels and amplify flag to preferences before raising them, and reads those
 * preferences back when switched off, so the off path restores whatever the last on call stored. A
 * search launch posts a delayed action once per activity instance.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o3_2;

import com.samsung.accessory.obsato.Application;


import app.galteto.message.SingleValueMsg;

import app.oobe.StringSpanHelper;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.legal.DelayedActionRunnable;
import app.legal.LinkSpan;

import piano.ActionBuffer;

import earbud.info.EarBudsBatteryInfo;

import app.search4.SearchUtil;

import app.util2.AppUtils;

import logging.AppLog;

import common.CommonUtil;

public class EnhancementAmbientVolumeActivity extends androidx.appcompat.app.AppCompatActivity {

    private static final String TAG = "Piano_EnhancementAmbientVolumeActivity";
    public static final int INITIAL_VALUE_DEFAULT = 0;
    public EarBudsBatteryInfo settings;
    public View switchLayout;
    public SwitchCompat ambientSwitch;
    /**
     * Starts from settings.ambientVolume and becomes 2 when amplified mode is applied; the off
     * path leaves it unchanged.
     */
    public int volumeLevel;
    public TextView volumeText;
    /**
     * Built in onCreate with a 500 ms delay; applyAmbientMode flushes it after sending its
     * command.
     */
    public ActionBuffer volumeHandler;
    // Set once the search intent has been handled
    public boolean searchHandled = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_enhancement_ambient_volume);
        settings = Application.coreService.earBudsInfo;
        volumeLevel = settings.ambientVolume;
        Toolbar toolbar = (Toolbar)findViewById(ViewIds.toolbar);

        setSupportActionBar(toolbar);

        switchLayout = findViewById(ViewIds.extra_ambient_switch_layout);
        volumeText = findViewById(ViewIds.extra_ambient_volume_text);
        ambientSwitch = findViewById(ViewIds.extra_ambient_switch);
        ambientSwitch.setChecked(settings.extraHighAmbient);

        // The warning gets a normal style span and a LinkSpan, both applied with first argument 0;
        // LinkMovementMethod lets clickable spans in the text receive taps.
        StringSpanHelper helper = new StringSpanHelper(getString(StringIds.customzie_sound_warning), 1);
        helper.applySpan(INITIAL_VALUE_DEFAULT, new StyleSpan(Typeface.NORMAL));
        helper.applySpan(INITIAL_VALUE_DEFAULT, new LinkSpan(this, 0));
        volumeText.setText((SpannableString)helper.primary);
        volumeText.setMovementMethod(LinkMovementMethod.getInstance());

        switchLayout.setOnClickListener(new o3_2(10, this));

        ambientSwitch.setOnCheckedChangeListener(new AmbientSwitchListener(this));
        volumeHandler = new ActionBuffer(new DelayedActionRunnable(this, 1), 500L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // searchHandled stops the action from being posted again on later resumes of the same
        // instance; it runs 1000 ms later on a Handler for the current thread's looper.
        if (!searchHandled && SearchUtil.isSearchIntent(getIntent())) {
            searchHandled = true;
            (new Handler()).postDelayed(new DelayedActionRunnable(this, 0), 1000L);
        } else {
            AppLog.log(TAG, "onResume : Intent is not from the search Activity");
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Stores the current ambient levels and applies the amplified ones when enabled,
     * restores the stored levels otherwise, then sends the ambient sound state.
     * @param level true to amplify the ambient volume
     */
    public final void applyAmbientMode(boolean level) {
        // Example: left 3, right 1, amplify false; switching on stores 3, 1, false and sets both
        // levels to 4, amplify true and volumeLevel 2.
        if (level) {
            AppUtils.putInt("preference_ambient_sound.ambient_volume_left_level", settings.ambientLeftLevel);
            AppUtils.putInt("preference_ambient_sound.ambient_volume_right_level", settings.ambientRightLevel);
            AppUtils.putBoolean("preference_ambient_soundamplify_ambient_volume_enable", settings.ambientAmplifyEnabled);
            settings.ambientRightLevel = 4;
            settings.ambientLeftLevel = 4;
            settings.ambientAmplifyEnabled = level;
            volumeLevel = 2;
        } else {
            int left = AppUtils.getInt(1, "preference_ambient_sound.ambient_volume_left_level");
            // Restored levels above 2 drop to 1, not to 2; in the example above left 3 comes back
            // as 1 while right 1 stays 1.
            left = left > 2 ? 1 : left;
            int right = AppUtils.getInt(1, "preference_ambient_sound.ambient_volume_right_level");
            right = right > 2 ? 1 : right;
            boolean amplifyEnabled = AppUtils.getBoolean("preference_ambient_soundamplify_ambient_volume_enable", false);
            settings.ambientLeftLevel = left;
            settings.ambientRightLevel = right;
            settings.ambientAmplifyEnabled = amplifyEnabled;
        }
        // The command carries settings.extraHighAmbient, not the level argument, and it is sent
        // before the buffer is flushed.
        Application.coreService.sendCommand(new SingleValueMsg((byte) -106, settings.extraHighAmbient ? (byte) 1 : (byte) 0));
        volumeHandler.flush();
    }
}
