/*
 * Shows a screen anchored to the bottom of its window, where one routine's equalizer preset is
 * picked from radio buttons. onCreate reads the routine id and the current preset index from the
 * intent and checks the matching button. It then hands the OK and Cancel buttons to
 * BrimeRenEqualizerClickListener.
 */
package com.samsung.accessory.obsato.module.soundeffect

import android.view.Gravity
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import logging.AppLog
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.brimeren.BrimeRenEqualizerClickListener

class BrimeRenEqualizerDetailActivity : Activity() {

    @JvmField
    var routineId: String? = null

    @JvmField
    val logTag: String = "Piano_BrimeRenEqualizerDetailActivity"

    @JvmField
    var radioGroup: RadioGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val str = this.logTag
        Log.i(str, "onCreate()")
        setContentView(Layout2.activity_brimeren_equalizer)
        getWindow().setGravity(Gravity.BOTTOM)
        setTitle(StringIds.equalizer)
        val intent = getIntent()
        this.routineId = intent.getStringExtra("routine_id")
        // The default of 0 checks the first button when the extra is missing.
        val selectedIndex = intent.getIntExtra("routine_equalizer", 0)
        this.radioGroup = findViewById<RadioGroup?>(ViewIds.radio_group)
        // For an index past the last radio button, getChildAt returns null and the cast fails. The
        // exception is logged and no button is checked.
        try {
            val radioGroup = this.radioGroup
            val radioButton = radioGroup!!.getChildAt(selectedIndex) as RadioButton
            radioButton.setChecked(true)
        } catch (e: Exception) {
            AppLog.log(str, e.toString())
        }
        findViewById<View>(ViewIds.btn_ok)!!.setOnClickListener(BrimeRenEqualizerClickListener(this, 0))
        findViewById<View>(ViewIds.btn_cancel)!!.setOnClickListener(BrimeRenEqualizerClickListener(this, 1))
    }
}
