/*
 * Shows and edits the earbuds' sound-effect settings: equalizer, voice boost, volume
 * normalization, adaptive volume and a playing-app notice. onCreate binds the views, attaches
 * click listeners, asks the earbuds for equalizer data and registers a non-exported receiver for
 * update actions. Each onResume calls updatePlayingAppUi, which refreshes every section from the
 * shared EarBudsBatteryInfo and the preferences. When a playing app has routine details, the
 * equalizer, volume normalization and voice boost rows are disabled and a linked, bold app label
 * is shown instead. Views and settings are only set in onCreate, so the update methods, which use
 * !!, need it to have run first.
 */
package com.samsung.accessory.obsato.module.soundeffect

import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import app.search4.HighlightRunnable
import app.mainmenu.ActionReceiver
import app.galteto.message.BoolPairMessage
import message.SoundFeatures
import app.galteto.message.SppMessage
import app.legal.LinkSpan
import app.setup.base.ConnectionActivity
import app.brimeren.SoundEffectClickListener
import app.brimeren.SoundEffectSwitchListener
import app.search4.SearchUtil
import app.util2.AppUtils
import app.selloff.DeviceUtils
import dm.support.AccessoryFotaHelper
import earbud.info.EarBudsBatteryInfo
import common.LogUtil
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.R
import widget2.WidgetUtil
import common.CommonUtil
import logging.AppLog

class SoundEffectActivity : ConnectionActivity() {
    @JvmField val logTag = "Piano_SoundEffectActivity"
    /**
     * Like activityContext, this is null until onCreate sets it to this instance.
     */
    @JvmField var activity: SoundEffectActivity? = null
    @JvmField var activityContext: SoundEffectActivity? = null

    /**
     * Starts as the empty string. An empty value means no playing app, so all rows stay enabled.
     * It is reloaded on each updatePlayingAppUi, but only when WidgetUtil.isVersionSupported.
     */
    @JvmField var playingAppPackage: String? = ""

    var equalizerLayout: LinearLayout? = null
    var voiceBoostLayout: LinearLayout? = null
    var volumeNormalizationLayout: LinearLayout? = null
    var equalizerDescription: TextView? = null
    @JvmField var voiceBoostSwitch: SwitchCompat? = null
    @JvmField var volumeNormalizationSwitch: SwitchCompat? = null
    @JvmField var adaptiveVolumeSwitch: SwitchCompat? = null
    var voiceBoostDescription: TextView? = null
    var playingAppDescription: TextView? = null


    /**
     * Ensures the search highlight is posted at most once per activity instance, even though
     * onResume runs many times.
     */
    var searchIntentHandled: Boolean = false

    /**
     * Shared settings object from the core service. The switches read their state from it and
     * setVoiceBoost writes into it. It is null before onCreate.
     */
    @JvmField var settings: EarBudsBatteryInfo? = null

    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    val updateReceiver = ActionReceiver(6, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(logTag, "onCreate()")

        setContentView(R.layout.activity_sound_effect)

        activity = this

        activityContext = this

        // Must be assigned before any update method runs, since those methods dereference settings
        // with !!.
        settings = Application.coreService.earBudsInfo

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar?)

        findViewById<View>(R.id.layout_item_fit_test).setOnClickListener(SoundEffectClickListener(this, 6))

        equalizerLayout = findViewById<View>(R.id.layout_visible_equalizer) as LinearLayout?
        equalizerDescription = findViewById<View>(R.id.text_description_equalizer) as TextView?
        findViewById<View>(R.id.layout_item_equalizer).setOnClickListener(
            SoundEffectClickListener(
                this,
                5
            )
        )

        Log.i(logTag, "send TWU_MSG_ID_EQUALIZER_SEND_DATA")

        // Requests the current equalizer data from the earbuds
        Application.coreService.sendMessage(SppMessage(0x69.toByte()))

        voiceBoostSwitch = findViewById<View>(R.id.switch_voice_boost) as SwitchCompat?
        voiceBoostLayout = findViewById<View>(R.id.layout_visible_voice_boost) as LinearLayout?
        voiceBoostDescription = findViewById<View>(R.id.text_desc_voice_boost) as TextView?
        findViewById<View>(R.id.layout_voice_boost).setOnClickListener(SoundEffectClickListener(this, 1))
        // The row and its switch get separate listeners with different codes, so a tap on the
        // switch itself is handled apart from a tap on the row.
        voiceBoostSwitch!!.setOnClickListener(SoundEffectClickListener(this, 2))

        volumeNormalizationSwitch = findViewById<View>(R.id.switch_volume_normalization) as SwitchCompat?
        volumeNormalizationLayout =
            findViewById<View>(R.id.layout_visible_volume_normalization) as LinearLayout?
        findViewById<View>(R.id.layout_volume_normalization).setOnClickListener(
            SoundEffectClickListener(
                this,
                3
            )
        )
        volumeNormalizationSwitch!!.setOnClickListener(SoundEffectClickListener(this, 4))

        // The same WidgetUtil.isVersionSupported flag also gates the playing-app lookup in
        // updatePlayingAppUi.
        findViewById<View>(R.id.layout_visible_app_sound_settings).visibility =
            if (WidgetUtil.isVersionSupported) View.VISIBLE else View.GONE

        findViewById<View>(R.id.layout_app_sound_settings).setOnClickListener(
            SoundEffectClickListener(
                this,
                0
            )
        )

        adaptiveVolumeSwitch = findViewById<View>(R.id.switch_adaptive_volume) as SwitchCompat?
        findViewById<View>(R.id.layout_item_adaptive_volume).setOnClickListener(
            SoundEffectSwitchListener(this, 0)
        )
        adaptiveVolumeSwitch!!.setOnClickListener(SoundEffectSwitchListener(this, 1))

        // Action strings must match the senders exactly. The voice boost action is also the one
        // setVoiceBoost broadcasts, so this activity's own receiver gets that broadcast.
        val filter = IntentFilter()
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_VOLUME_CONTROL")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_MODE")
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE")

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        searchIntentHandled = false
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(updateReceiver)
    }

    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume()")

        CommonUtil.sendPage2("SET301")

        // Refreshing on every resume makes changes made on other screens visible when the user
        // returns.
        updatePlayingAppUi()

        // Checking the flag first stops a rotation or a return from another screen from
        // highlighting again with the same intent.
        if (!searchIntentHandled && SearchUtil.isSearchIntent(intent)) {
            searchIntentHandled = true

            // Handler() binds to the current thread's looper, here the main thread. The 1000 ms
            // delay posts the highlight after the first layout pass.
            Handler().postDelayed(
                HighlightRunnable(
                    this
                ), 1000
            )

            return
        }

        Log.i(logTag, "onResume : Intent is not from the search Activity")
    }

    /**
     * Reads the equalizer type from preferences with a default of 0. The description text comes
     * from the name AccessoryFotaHelper returns for that type.
     */
    fun updateEqualizerUi() {
        val typeName = AccessoryFotaHelper.getEqualizerName(
            AppUtils.getInt(0, "preference_equalizer.equalizer_type")
        )

        equalizerDescription!!.text = typeName

        val type = AppUtils.getInt(0, "preference_equalizer.equalizer_type")

        // Maps the stored type to a status letter. For example, type 3 gives "d", and any value
        // outside 0–4 gives "f".
        val log = when (type) {
            0 -> {
                "a"
            }
            1 -> {
                "b"
            }
            2 -> {
                "c"
            }
            3 -> {
                "d"
            }
            4 -> {
                "e"
            }
            else -> {
                "f"
            }
        }

        CommonUtil.setStatusString2("status0014", log)
    }

    fun updatePlayingAppUi() {
        // The adaptive volume row is always hidden here, but its switch and status are still
        // synced from settings.
        findViewById<View>(R.id.layout_visible_adaptive_volume).visibility = View.GONE
        adaptiveVolumeSwitch!!.isChecked = settings!!.adaptiveVolume
        val status0018 = if (settings!!.adaptiveVolume) "1" else "0"
        CommonUtil.setStatusString2("status0018", status0018)

        updateEqualizerUi()

        updateVoiceBoostUi()

        // When UHQ is supported, the advanced sound quality corner is shown without asking the
        // device. Otherwise getBluetoothHeadset() must return non-null on this path, or the !!
        // throws.
        val isDBB = if (status.AppLog.isUhqSupported()) {
            true
        } else {
            DeviceUtils.supportsAdvancedSoundQuality(Application.bluetoothManager.getBluetoothHeadset()!!)
        }

        findViewById<View>(R.id.layout_corner_advanced_sound_quality)
            .visibility = if (isDBB) View.VISIBLE else View.GONE

        updateVolumeNormalizationUi()

        if (WidgetUtil.isVersionSupported) {
            playingAppPackage = WidgetUtil.getPlayingPackageName2()
            playingAppDescription =
                findViewById<View>(R.id.textview_playing_app_description) as TextView?

            if (playingAppPackage.equals(
                    "",
                    false
                )
            ) {
                updateCommonUi(true)
                return
            }

            val appFromRoutineId =
                WidgetUtil.getRoutineDetails2(
                    playingAppPackage!!
                )
            if (appFromRoutineId == null) {
                Log.i(logTag, "App information is null")
                updateCommonUi(true)
                return
            }

            // Disables the equalizer, volume normalization and voice boost rows and shows the
            // description, because a routine for the playing app applies its own settings.
            updateCommonUi(false)
            val label = appFromRoutineId.address

            val linkSpan = LinkSpan(this, 2)

            val description = getString(
                R.string.DREAM_ST_BODY_P1SSP2SSP3SS_SETTINGS_ARE_APPLIED
            )

            // The span range comes from the unreplaced template. For example, in a template
            // starting "%1$s%2$s%3$s" with the label "Music", startIndex is 0 and endIndex is 5.
            // After the %1$s marker is removed, that range covers "Music".
            val startIndex = TextUtils.indexOf(description, "%1\$s")
            val endIndex = startIndex + label.length

            // The first and third markers are removed and only the second is replaced by the
            // label. This leaves the label where the span indices expect it.
            var applied =
                description.replace(
                    "%1\$s",
                    "",
                    false
                )

            applied =
                applied.replace(
                    "%2\$s",
                    label,
                    false
                )

            applied = applied.replace(
                "%3\$s",
                "",
                false
            )

            val spannable = SpannableString(applied)
            // The same range gets both a LinkSpan and a bold StyleSpan. LinkMovementMethod at the
            // end makes the link clickable.
            spannable.setSpan(linkSpan, startIndex, endIndex, 0)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                0
            )

            playingAppDescription?.text = spannable
            playingAppDescription?.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    /**
     * A true argument enables the rows and hides the description. With UHQ supported, voice boost
     * also needs UHQ to be off: no playing app but UHQ on still leaves voice boost disabled.
     */
    fun updateCommonUi(isPlayingAppEmpty: Boolean) {
        Log.i(logTag, "updateBrimeRenCommonUI: $isPlayingAppEmpty")
        playingAppDescription?.visibility = if (isPlayingAppEmpty) View.GONE else View.VISIBLE

        CommonUtil.setEnabledTree(equalizerLayout, isPlayingAppEmpty)
        CommonUtil.setEnabledTree(volumeNormalizationLayout, isPlayingAppEmpty)
        if (status.AppLog.isUhqSupported()) {
            CommonUtil.setEnabledTree(voiceBoostLayout, isPlayingAppEmpty && !status.AppLog.isUhqEnabled())
        } else {
            CommonUtil.setEnabledTree(voiceBoostLayout, isPlayingAppEmpty)
        }

        // Switches to the dimmed colour while the rows are disabled, so the equalizer text matches
        // the disabled state.
        if (isPlayingAppEmpty) {
            equalizerDescription?.setTextColor(
                ContextCompat.getColor(
                    Application.instance,
                    R.color.color_primary_dark
                )
            )
        } else {
            equalizerDescription?.setTextColor(
                ContextCompat.getColor(
                    Application.instance,
                    R.color.color_primary_dark_dim
                )
            )
        }
    }

    /**
     * Visibility depends on SoundFeatures support, but the switch state and status0016 are set
     * either way.
     */
    fun updateVolumeNormalizationUi() {
        volumeNormalizationLayout!!.visibility =
            if (SoundFeatures.isVolumeNormalizationSupported()) View.VISIBLE else View.GONE

        volumeNormalizationSwitch!!.isChecked = settings!!.volumeNormalization
        val status0016 = if (settings!!.volumeNormalization) "1" else "0"
        CommonUtil.setStatusString2("status0016", status0016)
    }

    fun updateVoiceBoostUi() {
        val isSupport = SoundFeatures.isVoiceBoostSupported()
        Log.i(logTag, "updateUIVoiceBoost isSupport : $isSupport")

        voiceBoostLayout!!.visibility = if (isSupport) View.VISIBLE else View.GONE

        // Only when voice boost is supported: if UHQ is on, the row is disabled and the
        // description says voice boost is unavailable.
        if (isSupport) {
            val isEnable = !status.AppLog.isUhqEnabled()
            val textId: Int
            CommonUtil.setEnabledTree(voiceBoostLayout, isEnable)
            if (isEnable) {
                textId = R.string.boost_voice_desc
            } else {
                textId = R.string.unavailable_while_ultra_high_quality_uhq_audio_is_on
            }
            voiceBoostDescription!!.text = getText(textId)
            // If voice boost is still on while UHQ is on, it is turned off through setVoiceBoost.
            // That sends the message, saves the preference and broadcasts, so the switch below
            // reads false.
            if (settings!!.voiceBoost && !isEnable) {
                Log.i(logTag, "update VoiceBoost when UHQ is true")
                setVoiceBoost(false)
            }
        }

        voiceBoostSwitch!!.isChecked = settings!!.voiceBoost

        val status0015 = if (settings!!.voiceBoost) "1" else "0"
        CommonUtil.setStatusString2("status0015", status0015)
    }

    /**
     * Records the navigation event before finishing, then lets the superclass handle the up
     * action.
     */
    override fun onSupportNavigateUp(): Boolean {
        CommonUtil.sendEvent2("1000", null, null, null)

        finish()

        return super.onSupportNavigateUp()
    }

    /**
     * Updates the shared settings, SoundFeatures, the earbuds, the preferences and listeners, in
     * that order, then records status0015.
     */
    fun setVoiceBoost(isOn: Boolean) {
        Log.i(logTag, "handleVoiceBoostOnClicked: $isOn")

        // Must come before the message below, which reads both flags back from settings. Otherwise
        // the earbuds would receive the old voice boost value.
        settings!!.voiceBoost = isOn

        SoundFeatures.setVoiceBoostEnabled(isOn)

        // Sends voice boost together with the current volume normalization value, so the earbuds
        // get both flags in one message.
        Application.coreService.sendMessage(
            BoolPairMessage(
                settings!!.voiceBoost,
                settings!!.volumeNormalization
            )
        )

        AppUtils.putBoolean("preference_voice_boost", isOn)

        LogUtil.sendBroadcast(
            "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE",
            Application.instance
        )

        val log = if (settings!!.voiceBoost) "1" else "0"
        CommonUtil.setStatusString2("status0015", log)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
