package com.samsung.accessory.obsato.module.mainmenu;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import app.galteto.message.SingleValueMsg;
import app.legal.SwitchChangeListener;
import app.mainmenu.ActionReceiver;
import app.mainmenu.ActivityShortcutListener;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.Strings;
import app.resources2.ViewIds;
import app.setup.base.ConnectionActivity;
import app.util2.AppUtils;
import com.samsung.accessory.obsato.Application;
import common.CommonUtil;
import compat.PreviewFlags;
import earbud.info.EarBudsBatteryInfo;

/**
 * The conversation detection (voice detect) screen: a master switch that turns the earbuds'
 * detection on and off (SwitchChangeListener 10 sends it), and, while it is on, the choice of how
 * long after the conversation ends the sound goes back: about 5, 10 or 15 seconds (modes 0 to 2,
 * 1 by default), one option row each (ActivityShortcutListener 0). The earbuds' updates arrive
 * through ActionReceiver 2.
 */
public class VoiceDetectActivity extends ConnectionActivity {
    private static final String TAG = "Piano_VoiceDetectActivity";
    private static final String KEY_INDEX = "preference_voice_detect.index";
    /** The mode used while the earbuds have not reported one. */
    public static final int DEFAULT_MODE = 1;
    /** The seconds of each mode, by mode. */
    public static final int[] modeIds = {5, 10, 15};

    public SeslSwitchBar mMasterSwitchBar;
    public TextView mDescriptionTextView;
    /** The options block, shown only while detection is on. */
    public View optionsLayout;
    public final RadioButton[] optionButtons = new RadioButton[modeIds.length];
    public EarBudsBatteryInfo settings;
    public final ActionReceiver receiver = new ActionReceiver(2, this);

    /** The seconds of the mode at the index; an index outside the modes counts as the default. */
    public static int getDurationForIndex(int index) {
        return modeIds[index >= 0 && index < modeIds.length ? index : DEFAULT_MODE];
    }

    /** Keeps the chosen mode: in the earbuds' state and the preference. */
    public static void saveMode(int mode) {
        Log.i(TAG, "saveMode() : " + mode);
        Application.coreService.earBudsInfo.voiceDetectDuration = mode;
        AppUtils.putInt(KEY_INDEX, mode);
        CommonUtil.setStatusInt2(mode, "2383");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_voice_detect);
        settings = Application.coreService.earBudsInfo;
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.detect_conversations_title);

        mMasterSwitchBar = findViewById(ViewIds.switch_bar);
        mMasterSwitchBar.setCheckedInternal(settings.voiceDetect);
        mMasterSwitchBar.a(new SwitchChangeListener(this, 10));
        mDescriptionTextView = findViewById(ViewIds.text_voice_detect_desc);
        mDescriptionTextView.setText(StringIds.detect_conversations_desc);

        optionsLayout = findViewById(ViewIds.layout_voice_detect_option);
        ViewGroup container = findViewById(ViewIds.layout_voice_detect_option_container);
        for (int mode = 0; mode < modeIds.length; mode++) {
            RadioButton button = new RadioButton(this);
            int seconds = modeIds[mode];
            button.setText(getResources().getQuantityString(Strings.detect_conversations_about_seconds, seconds, seconds));
            button.setOnClickListener(new ActivityShortcutListener(mode, 0, this));
            container.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            optionButtons[mode] = button;
        }
        updateViews();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED");
        PreviewFlags.registerReceiver(this, receiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateViews();
    }

    /** Shows the earbuds' state: the switch, the description and options while on, the mode. */
    public final void updateViews() {
        boolean on = settings.voiceDetect;
        if (mMasterSwitchBar.b() != on) {
            mMasterSwitchBar.setCheckedInternal(on);
        }
        mDescriptionTextView.setVisibility(on ? View.VISIBLE : View.GONE);
        optionsLayout.setVisibility(on ? View.VISIBLE : View.GONE);
        setDuration(settings.voiceDetectDuration);
    }

    /** Marks the option row of the mode (an unknown mode marks the default one). */
    public final void setDuration(int mode) {
        int checked = mode >= 0 && mode < modeIds.length ? mode : DEFAULT_MODE;
        for (int i = 0; i < optionButtons.length; i++) {
            if (optionButtons[i] != null) {
                optionButtons[i].setChecked(i == checked);
            }
        }
    }

    /**
     * The user chose the mode: its row is marked, the earbuds' state follows and the earbuds are
     * told (message 123, the one after voice detect's own 122, with the mode).
     */
    public final void applyMode(int mode) {
        Log.i(TAG, "applyMode() : " + mode);
        setDuration(mode);
        settings.voiceDetectDuration = mode;
        Application.coreService.sendMessage(new SingleValueMsg((byte) 123, (byte) mode));
    }
}
