/*
 * Drives the sound detection screen. A main switch bar sits above three option switch rows, one
 * row for each label in soundLabelIds. onCreate inflates the rows, tags each row with its index,
 * and attaches each row's checked-change listener. It then applies the stored main state and the
 * three stored option states. The option rows and both descriptions are enabled only while sound
 * detection is on. setOptionSwitch finds a row by its tag and sets that row's switch. The main
 * switch's listener is attached last.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import debug.DebugLog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.o3_2;

import app.legal.SwitchChangeListener;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.setup.base.ConnectionActivity;
import com.samsung.accessory.obsato.Application;
import earbud.info.EarBudsBatteryInfo;
import common.CommonUtil;
import logging.AppLog;
import renbelio.ui.OptionCheckedChangeListener;

import java.util.ArrayList;

public class SoundDetectActivity extends ConnectionActivity {
    public SeslSwitchBar mainSwitchBar;
    public LinearLayout optionContainer;
    public TextView description1View;
    public TextView description2View;
    /**
     * The order of these three ids sets each option's row index, from 0 to 2.
     */
    public static final int[] soundLabelIds;
    /**
     * Filled in onCreate with the three stored option booleans, at positions 0 to 2.
     */
    public final ArrayList optionStates = new ArrayList();
    public EarBudsBatteryInfo settings;

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Scans the rows of optionContainer in order for the child whose tag equals the index. If none
     * matches, for example index 3, it logs the value and returns without changing anything. The
     * rows' checked-change listeners are already attached when onCreate calls this, so a value
     * that differs from the switch's current state reaches that row's listener.
     */
    public final void setOptionSwitch(int index, boolean on) {
        // Find the option row tagged with the given index
        View targetView = null;
        int i = 0;
        while (true) {
            if (i >= optionContainer.getChildCount()) {
                break;
            }
            View itemView = optionContainer.getChildAt(i);
            // Compares boxed values, so it matches the Integer tags set in onCreate. A child with
            // a null or non-Integer tag never matches.
            if (Integer.valueOf(index).equals(itemView.getTag())) {
                targetView = itemView;
                break;
            } else {
                i++;
            }
        }
        if (targetView == null) {
            DebugLog.logValue("can't find index : ", index, "Piano_SoundDetectActivity");
            return;
        }
        AppLog.info("Piano_SoundDetectActivity", "setOptionSwitch index : " + index + ", on : " + on);
        ((SwitchCompat) targetView.findViewById(ViewIds.switch_cb)).setChecked(on);
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        Log.i("Piano_SoundDetectActivity", "onCreate()");

        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_sound_detect);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        settings = Application.coreService.earBudsInfo;

        mainSwitchBar = findViewById(ViewIds.switch_bar);
        optionContainer = findViewById(ViewIds.layout_sound_detect_option);
        description1View = findViewById(ViewIds.sound_detect_description1);
        description2View = findViewById(ViewIds.sound_detect_description2);
        LinearLayout containerLayout = findViewById(ViewIds.layout_sound_detect_container);

        // Empties the container so that only the three inflated rows are in it.
        optionContainer.removeAllViews();

        ArrayList<Boolean> states = optionStates;
        // Adding at positions 0, 1 and 2 in order works on the empty list and keeps index i tied
        // to option i.
        states.add(0, settings.soundDetectOption0);
        states.add(1, settings.soundDetectOption1);
        states.add(2, settings.soundDetectOption2);

        for (int i = 0; i < 3; i++) {
            // Inflated with no parent and then added to the container below.
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(Layout2.item_switch_single_line_list, null);
            SwitchCompat switchCompat = itemView.findViewById(ViewIds.switch_cb);
            String optionName = getString(soundLabelIds[i]);
            TextView textView = itemView.findViewById(ViewIds.text_switch_option);
            textView.setText(optionName);
            if (i == 0) {
                // The first row has no row above it, so its divider is hidden.
                itemView.findViewById(ViewIds.divider).setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new o3_2(16, switchCompat));
            // Each row's listener gets the row index i and the value 3.
            switchCompat.setOnCheckedChangeListener(new OptionCheckedChangeListener(this, i, 3));
            // setOptionSwitch looks rows up by this tag, so the tag must stay the boxed index.
            itemView.setTag(i); // Set index as tag
            optionContainer.addView(itemView);
        }

        boolean mainSwitchChecked = settings.soundDetect;
        // The main switch is changed only when it differs from the stored value, and before its
        // listener is attached.
        if (mainSwitchBar.b() != mainSwitchChecked) {
            mainSwitchBar.setChecked(mainSwitchChecked);
        }

        boolean shouldEnable = settings.soundDetect;
        // The option rows and both descriptions follow the stored main switch state.
        CommonUtil.setEnabledTree(optionContainer, shouldEnable);
        CommonUtil.setEnabledTree(description1View, shouldEnable);
        CommonUtil.setEnabledTree(description2View, shouldEnable);

        for (int i = 0; i < 3; i++) {
            // Each stored option is applied through the tag lookup, so row i gets the value stored
            // at index i.
            setOptionSwitch(i, (Boolean) states.get(i));
        }

        // The second description is formatted with a second resource string as its argument.
        description2View.setText(getString(StringIds.sound_detect_desc2, getString(StringIds.hi_bixby)));

        // Attached last, so none of the setup above goes through the main switch's listener.
        mainSwitchBar.a(new SwitchChangeListener(this, 8));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports this screen's page code on every resume.
        CommonUtil.sendPage2("267");
    }

    static {
        // Labels for the three option rows, in index order.
        soundLabelIds = new int[]{StringIds.sound_detect_ambulance, StringIds.sound_detect_car_backing, StringIds.sound_detect_fire_alarm};
    }
}
