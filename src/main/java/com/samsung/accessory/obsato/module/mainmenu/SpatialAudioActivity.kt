/*
 * Shows the spatial audio settings: a switch bar, an optional head tracking row with its own
 * switch, a tappable animation, a UHQ note and a device-specific disclaimer. settings holds the
 * stored values. setSpatialAudio and setHeadTracking write those values, push them to the widget
 * and record events. setSwitchBarWithoutListener only moves the switch and the audio side. A
 * receiver for spatial audio updates is registered in onCreate and removed in onDestroy, and an OK
 * result from GyroCalibrationActivity turns spatial audio on. headTrackingEnabled chooses the
 * animation's accessibility delegate and is reset to false on every resume.
 */
package com.samsung.accessory.obsato.module.mainmenu

import common.CommonUtil
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import logging.AppLog
import app.setup.base.ConnectionActivity
import com.airbnb.lottie.LottieAnimationView
import com.samsung.accessory.obsato.Application
import common.LogUtil
import compat.PreviewFlags
import app.resources2.AudioFeature
import app.resources2.FeatureChecker
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.selloff.DeviceUtils
import app.mainmenu.ActionReceiver
import app.mainmenu.SpatialAudioAccessibilityDelegate
import app.mainmenu.SpatialAudioClickListener
import app.mainmenu.SpatialAudioSwitchListener
import app.legal.ClickDispatcher
import app.legal.SwitchChangeListener
import earbud.info.EarBudsBatteryInfo
import widget2.WidgetUtil
import app.widget.AudioCalibrator
import app.oobe.StringSpanHelper

class SpatialAudioActivity : ConnectionActivity() {

    lateinit var switchBar: SeslSwitchBar
    lateinit var animationView: LottieAnimationView
    @JvmField var headTrackingLayout: ViewGroup? = null
    @JvmField var headTrackingSwitch: SwitchCompat? = null
    lateinit var noteDescription: TextView
    /**
     * Reset to false in onResume; updateAccessibilityDelegate uses delegate 0 when this is true
     * and delegate 1 when it is false.
     */
    var headTrackingEnabled = false

    @JvmField val settings: EarBudsBatteryInfo = Application.coreService.earBudsInfo

    val switchChangeListener = SwitchChangeListener(this, 9)
    val statusReceiver = ActionReceiver(1, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.log(TAG, "onCreate()")
        super.onCreate(savedInstanceState)
        setContentView(Layout2.activity_spatial_audio)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        val seslSwitchBar = findViewById<SeslSwitchBar>(ViewIds.switch_bar)
        this.switchBar = seslSwitchBar
        // The stored value is applied before the listener is attached, so loading it does not
        // reach switchChangeListener.
        seslSwitchBar.setChecked(settings.spatialAudioEnabled)
        switchBar.a(switchChangeListener)

        val view = findViewById<LottieAnimationView>(ViewIds.lottie_animation)
        animationView = view
        view.setOnClickListener(SpatialAudioClickListener(this, 0))

        this.headTrackingLayout = findViewById<ViewGroup>(ViewIds.layout_head_tracking)
        this.headTrackingSwitch = findViewById<SwitchCompat>(ViewIds.switch_head_tracking)
        this.noteDescription = findViewById<TextView>(ViewIds.using_both_360_and_UHQ_note_desc)
        // Needs noteDescription assigned just above, because updateNoteVisibility writes to it.
        updateNoteVisibility()

        val frameLayout = this.headTrackingLayout
        if (frameLayout != null) {
            val audioFeature = AudioFeature.HEAD_TRACKING_ON_OFF
            // The row stays in the layout but is only visible when the head tracking on/off
            // feature is supported.
            frameLayout.setVisibility(if (FeatureChecker.isSupported(audioFeature)) View.VISIBLE else View.GONE)
            frameLayout.setOnClickListener(SpatialAudioClickListener(this@SpatialAudioActivity, 1))
            // At creation, the whole head tracking row is enabled or disabled to match
            // switchBar.b().
            val isChecked = switchBar.b()
            headTrackingLayout?.let {
                CommonUtil.setEnabledTree(
                    it,
                    isChecked
                )
            }
        }
        headTrackingSwitch?.apply {
            // The checked state is restored before the change listener is set, so the initial
            // value does not reach that listener.
            setChecked(settings.headTracking)
            setOnCheckedChangeListener(SpatialAudioSwitchListener(this@SpatialAudioActivity, 0))
        }
        val disclaimer = findViewById<TextView?>(ViewIds.text_spatial_audio_disclaimer)
        // The disclaimer view may be absent from the layout; when it is present, it gets the
        // tablet or phone wording.
        if (disclaimer != null) {
            disclaimer.setText(
                if (DeviceUtils.isTablet()) StringIds.advanced_spatial_audio_disclaimer_tablet else StringIds.advanced_spatial_audio_disclaimer_phone
            )
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")
        // The matching unregisterReceiver is in onDestroy; the two calls must stay paired.
        PreviewFlags.registerReceiver(
            this,
            statusReceiver,
            intentFilter,
            null,
            4
        )
        updateAccessibilityDelegate()
    }

    override fun onResume() {
        AppLog.log("Piano_SpatialAudioActivity", "onResume()")
        super.onResume()
        if (DeviceUtils.isTouchBlocked()) {
            this.switchBar.setFocusable(false)
            this.switchBar.setClickable(false)
        } else {
            this.switchBar.setFocusable(true)
            this.switchBar.setClickable(true)
        }
        updateNoteVisibility()
        // Every resume starts with the non-head-tracking accessibility delegate.
        this.headTrackingEnabled = false
        updateAccessibilityDelegate()
        CommonUtil.sendPage2("SET004")
    }

    override fun onDestroy() {
        AppLog.log("Piano_SpatialAudioActivity", "onDestroy()")
        super.onDestroy()
        unregisterReceiver(statusReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLog.log(
            TAG,
            "onActivityResult() : requestCode=$requestCode, resultCode=$resultCode"
        )
        // A resultCode of -1 is RESULT_OK. On any other request or result, the switch keeps its
        // state and the default handling runs.
        if (requestCode == GyroCalibrationActivity.requestCode && resultCode == -1) {
            setSpatialAudio(true)
            setSwitchBarWithoutListener(true)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        CommonUtil.sendEvent2("1000", "SET004", null, null)
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Writes settings.spatialAudioEnabled and pushes it to the widget and AudioCalibrator. It
     * records event detail b for on and a for off, and status 2721 as 1 or 0. In debuggable
     * builds, turning the feature off also resets the calibrator.
     */
    fun setSpatialAudio(value: Boolean) {
        LogUtil.logValue("enableSpatialAudio() : ", value, TAG)
        settings.spatialAudioEnabled = value
        WidgetUtil.sendSpatialAudioUpdate(settings, null, null)
        AudioCalibrator.setSpatialAudio(value)
        val status = if (value) "b" else "a"
        CommonUtil.sendEvent2("2720", "SET004", null, status)
        CommonUtil.setStatusInt2(if (value) 1 else 0, "2721")
        if (Application.isDebuggable) {
            if (!value) {
                AudioCalibrator.resetSpatialAudio()
            }
        }
    }

    /**
     * Refreshes the UHQ note before storing the new value; the widget receives the whole settings
     * object.
     */
    fun setHeadTracking(value: Boolean) {
        AppLog.log(TAG, "enableHeadTracking() : $value")
        updateNoteVisibility()
        settings.headTracking = value
        WidgetUtil.sendSpatialAudioUpdate(settings, null, null)
        // Reading the lateinit manager fails fast when the spatial sensor is not set up
        Application.coreService.spatialSensorModule().mSpatialSensorManagerImpl
        CommonUtil.sendEvent2("SET127", "SET004", null, null)
        CommonUtil.setStatusInt2(if (value) 1 else 0, "SET48")
    }

    /**
     * Unlike setSpatialAudio, this never writes settings.spatialAudio or syncs settings.
     * Callers that need it stored call setSpatialAudio first, as onActivityResult does.
     */
    fun setSwitchBarWithoutListener(value: Boolean) {
        LogUtil.logValue("setSwitchBarWithoutChangeListener() : ", value, TAG)
        // Detaches the listener around setChecked so the change does not reach
        // switchChangeListener. The value is still applied to AudioCalibrator and status 2721,
        // with a reset on off in debuggable builds. Throws IllegalStateException and changes
        // nothing if the listener was not attached.
        val onSwitchChangeListenerArr = this.switchBar.B
        if (onSwitchChangeListenerArr.remove(this.switchChangeListener)) {
            this.switchBar.setChecked(value)
            AudioCalibrator.setSpatialAudio(value)
            CommonUtil.setStatusInt2(if (value) 1 else 0, "2721")
            if (Application.isDebuggable) {
                if (!value) {
                    AudioCalibrator.resetSpatialAudio()
                }
            }
            this.switchBar.a(this.switchChangeListener)
            return
        }
        throw IllegalStateException("Cannot remove OnSwitchChangeListener")
    }

    fun updateAccessibilityDelegate() {
        if (headTrackingEnabled) {
            animationView.setAccessibilityDelegate(
                SpatialAudioAccessibilityDelegate(0)
            )
        } else {
            animationView.setAccessibilityDelegate(
                SpatialAudioAccessibilityDelegate(1)
            )
        }
    }

    fun updateNoteVisibility() {
        // When UHQ is on, the note is rebuilt on each call with a clickable span backed by
        // ClickDispatcher(7, this); otherwise the note is hidden.
        if (status.AppLog.isUhqEnabled()) {
            this.noteDescription.setVisibility(View.VISIBLE)
            val clickSpan = ClickDispatcher(7, this)
            val ssb = SpannableStringBuilder()
            val appStringSpanHelper = StringSpanHelper(
                Application.instance.getString(StringIds.using_both_360_and_UHQ_note_desc),
                1
            )
            appStringSpanHelper.applyStyles(0, clickSpan)
            ssb.append(appStringSpanHelper.primary as SpannableString)
            this.noteDescription.setText(ssb)
            // LinkMovementMethod lets the clickable span in the text receive taps.
            this.noteDescription.setMovementMethod(LinkMovementMethod.getInstance())
            return
        }
        this.noteDescription.setVisibility(View.GONE)
    }

    companion object {
        private const val TAG = "Piano_SpatialAudioActivity"

        @JvmField
        val DEFAULT_VALUE = 0

        /** Read by other classes only to load this one; it holds no state. */
        @JvmField
        val launchState = 0
    }
}
