package com.samsung.accessory.obsato.core.bixbyroutine

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.gson.JsonParser
import logging.AppLog
import routine.RoutineBaseActivity
import routine.TouchpadOptionClickListener
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.selloff.DeviceUtils
import app.util2.AppUtils

/**
 * The touch-and-hold routine dialog: either volume control on both earbuds (the first option), or
 * one option for each earbud picked from two lists (the second). TouchpadOptionClickListener sends
 * the choice back to the routine; each list button carries its option type and the app it opens.
 */
class RoutineTouchpadOptionConfigActivity : RoutineBaseActivity() {
    companion object {
        private const val TAG = "Piano_RoutineTouchpadOptionConfigActivity"
        /** The tags TouchpadOptionClickListener reads off a checked list button. */
        const val TAG_TYPE = 749736501
        const val TAG_APP_PACKAGE = 811366742
        /** The touch-and-hold option ids of the touch controls screen. */
        const val OPTION_VOICE_COMMAND = 1
        const val OPTION_NOISE_CONTROLS = 2
        const val OPTION_VOLUME = 3
        const val OPTION_MINDFULNESS = 5
        /** Mindfulness opens in Samsung Health; without it the option is not offered. */
        const val HEALTH_PACKAGE = "com.sec.android.app.shealth"
    }

    @JvmField
    var volumeControlSwitch: RadioButton? = null
    @JvmField
    var othersButton: RadioButton? = null
    @JvmField
    var leftRadioGroup: RadioGroup? = null
    @JvmField
    var rightRadioGroup: RadioGroup? = null

    override fun onStateValid() {
        setContentView(Layout2.activity_routine_config_touchpad_option)
        window.setGravity(Gravity.BOTTOM)
        setTitle(StringIds.settings_touchpad_option_menu)

        volumeControlSwitch = findViewById<RadioButton>(ViewIds.btn_option_volume_control)!!
        othersButton = findViewById<RadioButton>(ViewIds.btn_option_others)!!
        leftRadioGroup = findViewById<RadioGroup>(ViewIds.routine_touchpad_option_left_group)!!
        rightRadioGroup = findViewById<RadioGroup>(ViewIds.routine_touchpad_option_right_group)!!
        addOptions(leftRadioGroup!!)
        addOptions(rightRadioGroup!!)

        // The value the routine handed back last time, else the earbuds' stored options.
        var leftType = AppUtils.getInt(OPTION_NOISE_CONTROLS, "preference_touchpad.touchpad_option_left")
        var rightType = AppUtils.getInt(OPTION_NOISE_CONTROLS, "preference_touchpad.touchpad_option_right")
        val params: String? = intent.getStringExtra("intent_params")
        if (params != null) {
            try {
                val config = JsonParser.parseString(params).asJsonObject
                leftType = config.get("left_type").asInt
                rightType = config.get("right_type").asInt
            } catch (e: Exception) {
                AppLog.logError(TAG, e.toString())
            }
        }
        check(leftRadioGroup!!, leftType)
        check(rightRadioGroup!!, rightType)
        if (leftType == OPTION_VOLUME && rightType == OPTION_VOLUME) {
            selectFirstOption()
        } else {
            selectSecondOption()
        }

        volumeControlSwitch!!.setOnClickListener(TouchpadOptionClickListener(this, 0))
        othersButton!!.setOnClickListener(TouchpadOptionClickListener(this, 1))
        findViewById<View>(ViewIds.btn_ok)!!.setOnClickListener(TouchpadOptionClickListener(this, 2))
        findViewById<View>(ViewIds.btn_cancel)!!.setOnClickListener(TouchpadOptionClickListener(this, 3))
    }

    /** Volume control on both earbuds: the per-earbud lists are switched off. */
    fun selectFirstOption() {
        volumeControlSwitch!!.isChecked = true
        othersButton!!.isChecked = false
        setGroupEnabled(leftRadioGroup!!, false)
        setGroupEnabled(rightRadioGroup!!, false)
    }

    /** One option for each earbud: the per-earbud lists are switched on. */
    fun selectSecondOption() {
        volumeControlSwitch!!.isChecked = false
        othersButton!!.isChecked = true
        setGroupEnabled(leftRadioGroup!!, true)
        setGroupEnabled(rightRadioGroup!!, true)
    }

    /** One button per option an earbud can take alone (volume takes both, so it is the first option). */
    private fun addOptions(group: RadioGroup) {
        val inflater = LayoutInflater.from(this)
        val options = mutableListOf(OPTION_VOICE_COMMAND, OPTION_NOISE_CONTROLS)
        if (DeviceUtils.isPackageInstalled(HEALTH_PACKAGE)) {
            options.add(OPTION_MINDFULNESS)
        }
        for (option in options) {
            val button = inflater.inflate(Layout2.view_radio_routine_touchpad, group, false) as RadioButton
            button.id = View.generateViewId()
            button.text = when (option) {
                OPTION_VOICE_COMMAND -> getString(StringIds.voice_commands_title)
                OPTION_MINDFULNESS -> getString(StringIds.mindfulness)
                else -> getString(StringIds.noise_controls)
            }
            button.setTag(TAG_TYPE, option)
            button.setTag(TAG_APP_PACKAGE, if (option == OPTION_MINDFULNESS) HEALTH_PACKAGE else null)
            group.addView(button)
        }
    }

    /** Checks the group's button of that option type, else its first one. */
    private fun check(group: RadioGroup, type: Int) {
        for (i in 0 until group.childCount) {
            val button = group.getChildAt(i) as RadioButton
            if (button.getTag(TAG_TYPE) == type) {
                button.isChecked = true
                return
            }
        }
        (group.getChildAt(0) as RadioButton).isChecked = true
    }

    private fun setGroupEnabled(group: RadioGroup, enabled: Boolean) {
        group.isEnabled = enabled
        for (i in 0 until group.childCount) {
            group.getChildAt(i).isEnabled = enabled
        }
    }
}
