/*
 * Shows and edits the sound settings stored in one app's routine. onCreate reads the routine id
 * from the intent and registers updateReceiver for the sound-craft UI-update broadcast, which
 * onDestroy unregisters. onResume calls updateViews, which reloads the routine as an AudioState
 * through WidgetUtil and closes the task when none is found. updateViews fills in the app name,
 * icon and equalizer text, sets the voice-boost and volume-normalization switches from the
 * routine, and wires each row to a BrimeRenDetailClickListener. Voice boost is forced off and its
 * row disabled while UHQ audio is on. resetDialog asks for confirmation before the routine's
 * effects are removed.
 */
package com.samsung.accessory.obsato.module.soundeffect

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import app.audio.AudioState
import app.setup.base.ConnectionActivity
import app.ui3.DialogButtonListener
import com.samsung.accessory.obsato.Application
import common.CommonUtil
import app.receiver.AlertDialogBuilder
import compat.PreviewFlags
import app.setup.terms.DialogSizeListener
import message.SoundFeatures
import app.ui.dialog.DialogClickListener
import debug.DebugLog
import logging.AppLog
import app.mainmenu.ActionReceiver
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.brimeren.BrimeRenDetailClickListener
import dm.support.AccessoryFotaHelper
import intents.IntentFilterUtil
import widget2.WidgetUtil

class BrimeRenDetailActivity : ConnectionActivity() {

    @JvmField
    var voiceBoostDesc: TextView? = null

    @JvmField
    var equalizerDesc: TextView? = null

    @JvmField
    var voiceBoostLayout: LinearLayout? = null

    @JvmField
    var voiceBoostSwitch: SwitchCompat? = null

    @JvmField
    var volumeNormalizationLayout: LinearLayout? = null

    @JvmField
    var volumeNormalizationSwitch: SwitchCompat? = null

    /**
     * Reloaded by every updateViews call. Null means the routine could not be found.
     */
    @JvmField
    var routineInfo: AudioState? = null

    @JvmField
    val logTag: String = "Piano_BrimeRenDetailActivity"

    /**
     * Comes from the routine_id extra in onCreate. It is null if the intent has no such extra, and
     * then updateViews closes the screen.
     */
    @JvmField
    var routineId: String? = ""

    /**
     * Set from the routine's address in updateViews and inserted into both the title and the
     * message of the reset dialog.
     */
    @JvmField
    var routineName: String = ""

    /**
     * The value written for piano_boost_voice when boost is turned on. Turning it off writes 0.
     */
    @JvmField
    val voiceBoostOn: Int = 1

    @JvmField
    val updateReceiver: ActionReceiver = ActionReceiver(5, this)

    override fun onSupportNavigateUp(): Boolean {
        CommonUtil.sendEvent2("1000", null, null, null)
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Updates the enabled flag on the in-memory routine and writes the setting to the stored
     * routine. With no routine id, only the local flag changes.
     */
    fun handleVoiceBoostClicked(checked: Boolean) {
        Log.i(this.logTag, "handleVoiceBoostOnClicked: " + checked)
        val voiceBoostValue = if (checked) this.voiceBoostOn else 0
        this.routineInfo?.enabled = checked
        val routineId = this.routineId
        if (routineId != null) {
            WidgetUtil.updateRoutineDetails2(routineId, "piano_boost_voice", voiceBoostValue)
        }
    }

    fun updateViews() {
        val id = this.routineId
        // Reloading on each call means any change saved to the routine since the last call is
        // shown.
        this.routineInfo = if (id != null) WidgetUtil.getRoutineDetails2(id) else null
        val info = this.routineInfo
        if (info == null) {
            Log.i(this.logTag, "finish activity because routineInfor is empty")
            // finishAndRemoveTask also removes the task from the recents list, not just this
            // activity.
            finishAndRemoveTask()
            return
        }
        val textView = findViewById<TextView?>(ViewIds.app_sound_settings_name)
        val info2 = this.routineInfo
        if (info2 != null) {
            this.routineName = info2.address
            val name = this.routineName
            textView?.setText(name)
            // Without an icon, the image view is hidden (8 is View.GONE) rather than left blank.
            if (WidgetUtil.getAppIcon(info2.name) != null) {
                findViewById<ImageView>(ViewIds.image_view).setImageDrawable(WidgetUtil.getAppIcon(info2.name))
            } else {
                findViewById<ImageView>(ViewIds.image_view).setVisibility(8)
            }
        }
        val equalizerLayout = findViewById<LinearLayout?>(ViewIds.layout_visible_equalizer)
        this.equalizerDesc = findViewById<TextView?>(ViewIds.text_description_equalizer)
        findViewById<View>(ViewIds.layout_item_equalizer).setOnClickListener(BrimeRenDetailClickListener(this, 0))
        val info3 = this.routineInfo
        if (info3 != null) {
            // The routine's volume field is passed to AccessoryFotaHelper to get the equalizer
            // name shown here.
            val equalizerName = AccessoryFotaHelper.getEqualizerName(info3.volume)
            val desc = this.equalizerDesc
            if (desc != null) {
                desc.setText(equalizerName)
            }
        }
        this.voiceBoostSwitch = findViewById(ViewIds.switch_voice_boost)
        this.voiceBoostLayout = findViewById(ViewIds.layout_visible_voice_boost)
        this.voiceBoostDesc = findViewById(ViewIds.text_desc_voice_boost)
        findViewById<View>(ViewIds.layout_voice_boost).setOnClickListener(BrimeRenDetailClickListener(this, 4))
        this.voiceBoostSwitch?.setOnClickListener(BrimeRenDetailClickListener(this, 5))
        val isVoiceBoostSupported = SoundFeatures.isVoiceBoostSupported()
        DebugLog.logValue("updateVoiceBoostState isSupport : ", isVoiceBoostSupported, this.logTag)
        if (!isVoiceBoostSupported) {
            this.voiceBoostLayout?.setVisibility(8)
        } else {
            this.voiceBoostLayout?.setVisibility(0)
            // The switch shows on only when the routine has boost enabled and UHQ is off.
            val uhqEnabled = status.AppLog.isUhqEnabled()
            val isEnabled = if (this.routineInfo != null) this.routineInfo!!.enabled else false
            this.voiceBoostSwitch?.setChecked(isEnabled && !uhqEnabled)
            // If the routine has boost on while UHQ is on, boost is also written off in the stored
            // routine, so the saved state matches the switch.
            if (isEnabled && uhqEnabled) {
                Log.i(this.logTag, "turn off Boost dialogue while using UHQ")
                handleVoiceBoostClicked(false)
            }
            val desc2 = this.voiceBoostDesc
            desc2?.setText(getText(if (uhqEnabled) StringIds.unavailable_while_ultra_high_quality_uhq_audio_is_on else StringIds.boost_voice_desc))
            // The whole row is disabled while UHQ is on, and its description is swapped for the
            // text saying why.
            CommonUtil.setEnabledTree(this.voiceBoostLayout, !uhqEnabled)
        }
        this.volumeNormalizationSwitch = findViewById(ViewIds.switch_volume_normalization)
        this.volumeNormalizationLayout = findViewById(ViewIds.layout_visible_volume_normalization)
        findViewById<View>(ViewIds.layout_volume_normalization).setOnClickListener(BrimeRenDetailClickListener(this, 1))
        this.volumeNormalizationSwitch?.setOnClickListener(BrimeRenDetailClickListener(this, 2))
        val volumeNormalizationLayout = this.volumeNormalizationLayout
        // The row shows only when SoundFeatures reports support. The switch still takes its state
        // from the routine's active field.
        volumeNormalizationLayout?.setVisibility(if (SoundFeatures.isVolumeNormalizationSupported()) 0 else 8)
        val info4 = this.routineInfo
        if (info4 != null) {
            this.volumeNormalizationSwitch?.setChecked(info4.active)
        }
        findViewById<View>(ViewIds.layout_reset_button).setOnClickListener(BrimeRenDetailClickListener(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout2.activity_app_sound_settings_detail)
        setSupportActionBar(findViewById<Toolbar?>(ViewIds.toolbar))
        this.routineId = getIntent().getStringExtra("routine_id")
        Log.i(this.logTag, IntentFilterUtil.concat("onCreate() with mRoutineId = ", this.routineId))
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE")
        // The receiver stays registered for the activity's whole lifetime and is removed in
        // onDestroy.
        PreviewFlags.registerReceiver(this, this.updateReceiver, intentFilter, null, 4)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(this.updateReceiver)
    }

    override fun onResume() {
        Log.i(this.logTag, "onResume()")
        super.onResume()
        updateViews()
    }

    /**
     * Builds a confirmation dialog that names the app. The positive button is handled by
     * DialogClickListener with this activity. The message text size is set after show because the
     * message view exists only once the dialog is shown.
     */
    fun resetDialog(view: View) {
        val alertDialog2 = AlertDialogBuilder(this)
        val params = alertDialog2.params
        params.title = Application.instance.getString(StringIds.remove_question, this.routineName)
        params.message = Application.instance.getString(StringIds.applying_the_default_effects_to_will_remove, this.routineName)
        alertDialog2.setNegativeButton(Application.instance.getString(StringIds.cancel), DialogButtonListener(19))
        alertDialog2.setPositiveButton(Application.instance.getString(StringIds.sound_craft_reset_button), DialogClickListener(5, this))
        val alertDialog3 = alertDialog2.create()
        alertDialog3.setOnShowListener(DialogSizeListener(alertDialog3, 2))
        alertDialog3.show()
        val messageTextView = alertDialog3.findViewById<TextView?>(android.R.id.message)
        messageTextView?.setTextSize(15.0f)
    }

    companion object {
        /** Read by other classes only to load this one; it holds no state. */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
