/*
 * Shows a bottom-anchored equalizer choice for a routine, preselects one radio button from the
 * passed intent parameter or else from the stored equalizer type, and wires OK and Cancel to
 * RoutineEqualizerClickListener with codes 0 and 1.
 */
package com.samsung.accessory.obsato.core.bixbyroutine

import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import logging.AppLog
import com.samsung.accessory.obsato.R
import routine.RoutineBaseActivity
import routine.RoutineEqualizerClickListener
import app.util2.AppUtils

class RoutineEqualizerConfigActivity : RoutineBaseActivity() {
    companion object {
        private const val TAG = "Piano_RoutineEqualizerConfigActivity"
        const val DEFAULT_EQUALIZER_INDEX = 0
    }
    lateinit var radioGroup: RadioGroup

    override fun onStateValid() {
        setContentView(R.layout.activity_routine_config_equalizer)
        window.setGravity(Gravity.BOTTOM)
        setTitle(R.string.equalizer)

        radioGroup = findViewById<RadioGroup>(R.id.radio_group)!!

        // Fall back to the stored equalizer type when no parameter was passed
        var action:String? = intent.getStringExtra("intent_params")
        if (action == null)
            // The stored int is turned into a string so both sources go through the same parse
            // below.
            action = AppUtils.getInt(DEFAULT_EQUALIZER_INDEX, "preference_equalizer.equalizer_type").toString()

        try {
            // The parsed number is used as a child index, so "2" checks the third child.
            val mode = Integer.parseInt(action)
            val selectedChoice = radioGroup.getChildAt(mode)
            (selectedChoice as RadioButton).isChecked = true
        } catch (e: Exception) {
            // A non-numeric value, an index with no child (the null fails the cast) or a child
            // that is not a RadioButton ends up here and is only logged.
            AppLog.logError(TAG, e.toString())
        }

        findViewById<View>(R.id.btn_ok)!!.setOnClickListener(
            RoutineEqualizerClickListener(this, 0))
        findViewById<View>(R.id.btn_cancel)!!.setOnClickListener(
            RoutineEqualizerClickListener(this, 1))
    }
}
