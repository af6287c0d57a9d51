/*
 * Shows a bottom-anchored dialog for choosing the noise control mode in a routine, unless the
 * launching intent carries a negative valid_state. A radio button is preselected from the intent's
 * params, or from the stored preference when none are given. The OK and cancel buttons share one
 * listener class, told apart by a mode number.
 */
package com.samsung.accessory.obsato.core.bixbyroutine;

import debug.DebugLog;

import android.view.Gravity;
import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import routine.RoutineNoiseControlClickListener;

import helpers.AgeUtils;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.util2.AppUtils;

import logging.AppLog;

public class RoutineNoiseControlConfigActivity extends Activity {
    public static final int defaultState = 0;
    public RadioGroup radioGroup;

    @Override
    public final void onCreate(Bundle bundle) {
        String params;
        super.onCreate(bundle);
        int intExtra = getIntent().getIntExtra("valid_state", 0);
        DebugLog.logValue("validState  : ", intExtra, "Piano_RoutineNoiseControlConfigActivity");
        // A negative valid_state is handed to the invalid-state handler and creation stops before
        // any layout is set, so radioGroup stays null in that case; 0 is assumed when the extra is
        // absent.
        if (intExtra < 0) {
            AgeUtils.handleInvalidState(this, intExtra);
            return;
        }
        setContentView(Layout2.activity_routine_config_noise_controls);
        getWindow().setGravity(Gravity.BOTTOM);
        setTitle(StringIds.noise_controls);
        this.radioGroup = (RadioGroup) findViewById(ViewIds.radio_group);
        params = getIntent().getStringExtra("intent_params");
        // Without explicit params, preselect the stored noise control state
        if (params == null) {
            params = String.valueOf(AppUtils.getInt(0, "preference_noise_controls.noise_control_state"));
        }
        // The params string is used as a child index into the radio group, so "2" checks the third
        // button. A non-numeric string throws, and an index past the last child yields null and
        // fails on setChecked. Both are logged and leave nothing checked.
        try {
            ((RadioButton) this.radioGroup.getChildAt(Integer.valueOf(params).intValue())).setChecked(true);
        } catch (Exception e) {
            AppLog.info("Piano_RoutineNoiseControlConfigActivity", e.toString());
        }
        // The same listener type serves both buttons: 0 marks OK and 1 marks cancel.
        findViewById(ViewIds.btn_ok).setOnClickListener(new RoutineNoiseControlClickListener(this, 0));
        findViewById(ViewIds.btn_cancel).setOnClickListener(new RoutineNoiseControlClickListener(this, 1));
    }
}
