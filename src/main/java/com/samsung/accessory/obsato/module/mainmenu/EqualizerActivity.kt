/*
 * Shows a nine-band equalizer whose seek bars only display the levels of the preset reported by
 * the core service, plus six preset buttons and a description of the current preset. onCreate
 * builds the button and band holder lists, sets up the bands, calls updateUi once, then registers
 * equalizerTypeReceiver for the equalizer-type-updated action. updateUi reads the current preset
 * index and uses it to pick the band levels, the description text and the highlighted button. The
 * lists must exist before updateUi runs, and the receiver registered in onCreate is unregistered
 * in onDestroy.
 */
package com.samsung.accessory.obsato.module.mainmenu

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p3_2
import app.mainmenu.ButtonHolder
import app.mainmenu.EqualizerBandHolder
import app.mainmenu.EqualizerSeekBarListener
import app.receiver.ActionReceiver
import app.resources2.ViewIds
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.Layout2
import app.resources2.StringIds
import app.setup.base.ConnectionActivity
import com.samsung.accessory.obsato.Application
import compat.PreviewFlags
import app.drawable.DrawableLoader
import common.CommonUtil
import java.util.ArrayList

class EqualizerActivity : ConnectionActivity() {

    /**
     * Nine band holders in band 1 to band 9 order; updateUi indexes them 0 to 8 against each row
     * of presetBandLevels, so the order must match.
     */
    @JvmField
    var bandViews: ArrayList<EqualizerBandHolder>? = null

    /**
     * Six preset buttons, each holding its preset index 0 to 5, which updateUi compares with the
     * device's equalizer type to pick the highlighted one.
     */
    @JvmField
    var presetButtons: ArrayList<ButtonHolder>? = null

    @JvmField
    var presetDescriptionView: TextView? = null

    /**
     * Set to true only while updateUi writes seek bar progress, so code that sees a progress
     * change can tell it did not come from the user.
     */
    @JvmField
    var updatingBands: Boolean = false

    /**
     * Indexed by the equalizer type, so the order must match the button positions 0 to 5 set in
     * onCreate.
     */
    @JvmField
    val presetDescriptionIds = arrayOf(
        StringIds.equalizer_sound_natural_decs,
        StringIds.equalizer_sound_bassboost_decs,
        StringIds.equalizer_sound_smooth_decs,
        StringIds.equalizer_sound_dynamic_decs,
        StringIds.equalizer_sound_clear_decs,
        StringIds.equalizer_sound_trebleboost_decs
    )

    /**
     * Registered at the end of onCreate and unregistered in onDestroy.
     */
    @JvmField
    val equalizerTypeReceiver = ActionReceiver(25, this)

    /**
     * Sends the event, then finishes the activity before returning the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        CommonUtil.sendEvent2("1000", "103", null, null)
        finish()
        return super.onSupportNavigateUp()
    }

    fun updateUi() {
        Log.i("Piano_EqualizerActivity", "updateUI")
        
        // Expected in the range 0 to 5; any other value makes the array lookups below throw.
        val equalizerType = Application.coreService.deviceStatus.equalizerType
        updatingBands = true
        
        // Band levels per preset, offset by 10 to get the seek bar progress
        val presetBandLevels = arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(4, 4, 3, 2, 0, 0, -1, 0, -2),
            intArrayOf(1, 4, 3, 2, 0, -1, -1, -2, -1),
            intArrayOf(3, 4, 3, 2, 0, -1, -2, 4, 1),
            intArrayOf(-5, -3, -1, 1, 1, 0, -1, 4, 2),
            intArrayOf(-5, -2, 1, 1, 1, 1, 1, 4, 1)
        )

        val bands = presetBandLevels[equalizerType]
        
        // Maps each level to a progress value, for example bass boost (type 1) gives 4 + 10 = 14
        // for band 1 and -2 + 10 = 8 for band 9; levels -5 to 4 map to progress 5 to 14. bandViews
        // must already hold nine holders, which onCreate sets up before its first call.
        for (i in 0 until 9) {
            val rawBand = bands[i] + 10
            val bandHolder = bandViews!![i]
            val seekBar = bandHolder.seekBar
            if (seekBar != null) {
                seekBar.progress = rawBand
            }
        }
        
        updatingBands = false
        
        val pdv = presetDescriptionView
        if (pdv != null) {
            pdv.setText(presetDescriptionIds[equalizerType])
        }
        
        // Exactly one button, the one whose position equals the equalizer type, gets white text
        // and the selected background; the rest get the unselected color and background.
        val pbs = presetButtons
        if (pbs != null) {
            for (holder in pbs) {
                val position = holder.position
                val button = holder.button
                if (position == equalizerType) {
                    if (button != null) {
                        button.setTextColor(Application.instance.getColor(ColorIds.color_white))
                    }
                    if (button != null) {
                        val drawable = DrawableLoader.load(this, DrawableIds.background_button_in_equalizer_select)
                        button.setBackground(drawable)
                    }
                } else {
                    if (button != null) {
                        button.setTextColor(Application.instance.getColor(ColorIds.search_result_show_more_text_color))
                    }
                    if (button != null) {
                        val drawable = DrawableLoader.load(this, DrawableIds.background_button_in_equalizer_unselect)
                        button.setBackground(drawable)
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        Log.i("Piano_EqualizerActivity", "onCreate()")
        super.onCreate(bundle)
        
        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(Layout2.activity_equalizer)
        
        val toolbar: Toolbar? = findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        
        val optionLayout: LinearLayout? = findViewById(ViewIds.layout_equalizer_option)
        presetDescriptionView = findViewById(ViewIds.text_equalizer_decs)
        
        presetButtons = ArrayList()
        presetButtons?.add(ButtonHolder(findViewById(ViewIds.btn_balanced), 0))
        presetButtons?.add(ButtonHolder(findViewById(ViewIds.btn_bass_boost), 1))
        presetButtons?.add(ButtonHolder(findViewById(ViewIds.btn_smooth), 2))
        presetButtons?.add(ButtonHolder(findViewById(ViewIds.btn_dynamic), 3))
        presetButtons?.add(ButtonHolder(findViewById(ViewIds.btn_clear), 4))
        presetButtons?.add(ButtonHolder(findViewById(ViewIds.btn_treble_boost), 5))
        
        // Each button with a view gets a click listener built from its holder.
        for (holder in presetButtons!!) {
            val btn = holder.button
            if (btn != null) {
                btn.setOnClickListener(p3_2(holder, 8, this))
            }
        }
        
        // Built in band order, since updateUi matches list index to band index.
        bandViews = ArrayList()
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_1), findViewById(ViewIds.text_level_band_1)))
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_2), findViewById(ViewIds.text_level_band_2)))
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_3), findViewById(ViewIds.text_level_band_3)))
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_4), findViewById(ViewIds.text_level_band_4)))
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_5), findViewById(ViewIds.text_level_band_5)))
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_6), findViewById(ViewIds.text_level_band_6)))
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_7), findViewById(ViewIds.text_level_band_7)))
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_8), findViewById(ViewIds.text_level_band_8)))
        bandViews?.add(EqualizerBandHolder(findViewById(ViewIds.seek_bar_band_9), findViewById(ViewIds.text_level_band_9)))
        
        for (holder in bandViews!!) {
            val seekBar = holder.seekBar
            if (seekBar != null) {
                // The bands only display preset levels: touch is disabled and the thumb is hidden.
                seekBar.setOnTouchEnabled(false)
            }
            
            val thumb = seekBar?.getThumb()
            // mutate gives this seek bar its own thumb drawable, so setting alpha 0 does not
            // change drawables that share its state.
            val mutatedThumb = thumb?.mutate()
            if (mutatedThumb != null) {
                mutatedThumb.setAlpha(0)
            }
            
            val label = holder.label
            if (label != null) {
                label.setVisibility(4) // INVISIBLE
            }
            
            if (seekBar != null) {
                // 0 is left-to-right, so band 1 stays on the left and progress runs the same way
                // under right-to-left locales.
                seekBar.setLayoutDirection(0)
            }
            
            // Stores the layout's starting level without the offset of 10, before the listener is
            // attached; the !! throws if the seek bar view is missing.
            holder.value = seekBar?.progress!! - 10
            
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(EqualizerSeekBarListener(holder, this))
            }
        }
        
        // Runs only after both holder lists are filled, so the first display reflects the device's
        // current preset.
        updateUi()
        
        val filter = IntentFilter()
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")
        PreviewFlags.registerReceiver(this, equalizerTypeReceiver, filter, null, 4)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; the receiver must be unregistered before the
        // activity goes away.
        unregisterReceiver(equalizerTypeReceiver)
        super.onDestroy()
    }

    companion object {
        /**
         * Preset names in the same 0 to 5 order as the buttons and presetDescriptionIds.
         */
        @JvmField
        val presetNameIds = intArrayOf(
            StringIds.eq_preset_balanced,
            StringIds.eq_preset_bass_boost,
            StringIds.eq_preset_smooth,
            StringIds.eq_preset_dynamic,
            StringIds.eq_preset_clear,
            StringIds.eq_preset_treble_boost
        )
    }
}
