/*
 * Shows the neck stretch reminder setting through a switch bar that starts from
 * settings.neckStretchCalibration and reports user toggles to switchChangeListener.
 * setNeckStretchEnabled stores the value in memory and in preferences, sends it to the earbuds
 * over SPP, updates the stretch notifier and records events. A Recalibrate menu item launches
 * NeckCalibrationActivity through calibrationLauncher, whose result goes to
 * NeckCalibrationResultCallback. onCreate also makes stateCallback the calibrator's listener.
 * setSwitchBarWithoutListener lets code move the switch without reaching the listener.
 */
package com.samsung.accessory.obsato.module.mainmenu

import common.CommonUtil
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.Toolbar
import logging.AppLog
import app.setup.base.ConnectionActivity
import com.samsung.accessory.obsato.Application
import common.LogUtil
import androidx.activity.result.contract.ActivityResultContracts
import app.resources2.Layout2
import app.resources2.Menu2
import app.resources2.Strings
import app.resources2.ViewIds
import app.selloff.DeviceUtils
import app.legal.ClickDispatcher
import app.legal.SwitchChangeListener
import debug.DebugLog
import earbud.info.EarBudsBatteryInfo
import accessory.core.NeckPostureHolder
import app.util2.AppUtils
import app.galteto.message.SingleValueMsg as SppCommand
import app.calibration.NeckPostureTracker
import sound.NeckStretchNotifier
import piano.TouchExpander
import piano.TouchExpansionUtil

open class NeckStretchReminderActivity : ConnectionActivity() {
    lateinit var switchBar: SeslSwitchBar
    lateinit var calibrationLauncher: ActivityResultLauncher<Intent>
    /**
     * Read once when the activity is constructed; setNeckStretchEnabled writes straight into this
     * object held by the core service.
     */
    @JvmField val settings: EarBudsBatteryInfo =
        Application.coreService.earBudsInfo
    val switchChangeListener: SwitchChangeListener = SwitchChangeListener(this, 5)
    val stateCallback: NeckCalibrationLogListener = NeckCalibrationLogListener(this)
    /** Brings the screen's menu up to date once a calibration has ended. */
    val reminderController = ReminderController()

    inner class ReminderController {
        // Invalidating makes the framework call onCreateOptionsMenu again, which re-checks whether
        // Recalibrate should be shown.
        fun refresh() = invalidateOptionsMenu()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.log(TAG, "onCreate()")
        super.onCreate(savedInstanceState)
        setContentView(Layout2.activity_neck_posture_tracking)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // Replaces whatever listener the calibrator held before this screen was created.
        NeckPostureHolder.getCalibrator2().listener = stateCallback
        val builder = StringBuilder("neckStretchCalibration : ")
        LogUtil.logValue(builder, settings.neckStretchCalibration, TAG)
        findViewById<TextView>(ViewIds.text_neck_stretch_notification_expl_02).setText(
            getResources().getQuantityString(Strings.neck_stretch_notification_expl_02, 10, 10)
        )
        val bar = findViewById<SeslSwitchBar>(ViewIds.switch_bar)
        this.switchBar = bar
        // The saved value is applied before the listener is attached, so restoring it does not
        // reach switchChangeListener.
        bar.setChecked(this.settings.neckStretchCalibration)
        this.switchBar.a(this.switchChangeListener)
        val view: View = findViewById<TextView>(ViewIds.textview_neck_stretch_guide_button)
        view.setOnClickListener(ClickDispatcher(5, this))
        val isTouchExpansionEnabled = TouchExpansionUtil.debug
        try {
            // Enlarges the touch area of the guide button once its parent is laid out
            val parent = view.getParent() as View
            parent.post(TouchExpander(view, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logValue("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }
        val contract = ActivityResultContracts.StartActivityForResult()
        // Registered during onCreate, because the Activity Result API requires registration before
        // the activity is started.
        this.calibrationLauncher = registerForActivityResult(contract, NeckCalibrationResultCallback(this))
    }

    final override fun onResume() {
        AppLog.log(TAG, "onResume()")
        super.onResume()
        // Checked again on every resume, so the switch follows DeviceUtils.isTouchBlocked()
        // whenever the screen returns.
        if (DeviceUtils.isTouchBlocked()) {
            this.switchBar.setFocusable(false)
            this.switchBar.setClickable(false)
        } else {
            this.switchBar.setFocusable(true)
            this.switchBar.setClickable(true)
        }
    }

    final override fun onDestroy() {
        AppLog.log(TAG, "onDestroy()")
        super.onDestroy()
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(Menu2.menu_neck_stretch, menu)
        val manager = Application.coreService.neckPostureModule().manager
        // The cast throws if neckLibrary.third is not a NeckPostureTracker. When tracking is
        // unsupported, Recalibrate is hidden if the menu has that item.
        if (!(manager.neckLibrary.third as NeckPostureTracker).isSupported()) {
            val item = menu.findItem(ViewIds.menu_recalibrate)
            if (item != null) {
                item.setVisible(false)
            }
        }
        return true
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves every other item to the default handling.
        if (item.getItemId() != ViewIds.menu_recalibrate) {
            return false
        }
        AppLog.log(TAG, "menu_recalibrate")
        // The result comes back through NeckCalibrationResultCallback, registered in onCreate.
        this.calibrationLauncher.launch(Intent(this, NeckCalibrationActivity::class.java))
        CommonUtil.sendEvent2("SET138", "SET010", null, null)
        return true
    }

    final override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    fun setNeckStretchEnabled(enabled: Boolean) {
        LogUtil.logValue("enableNeckStretch() : ", enabled, TAG)
        // Set first because the SPP payload below is read back from settings.
        settings.neckStretchCalibration = enabled
        AppUtils.putBoolean("preference_neck_stretch_settings", enabled)

        val spp = 0xC9.toByte()
        // The value byte is 1 for enabled and 0 for disabled, sent with the command byte 0xC9.
        val cmd = SppCommand(spp, (if (settings.neckStretchCalibration) 1 else 0).toByte())
        Application.coreService.sendSppMessage(cmd)

        val context = Application.getContext()
        NeckStretchNotifier.update(context, enabled)

        // The event detail is b for on and a for off; status SET53 carries 1 or 0.
        val status = if (enabled) "b" else "a"
        CommonUtil.sendEvent2("SET136", "SET010", null as String?, status)
        CommonUtil.setStatusInt2(if (enabled) 1 else 0, "SET53")
    }

    fun setSwitchBarWithoutListener(enabled: Boolean) {
        LogUtil.logValue("setSwitchBarWithoutChangeListener() : ", enabled, TAG)
        // Detaches switchChangeListener so setChecked does not reach it, then attaches it again.
        // If the listener is not in switchBar.B, the switch is left unchanged and
        // IllegalStateException is thrown.
        val onSwitchChangeListenerArr = this.switchBar.B
        if (onSwitchChangeListenerArr.remove(this.switchChangeListener)) {
            this.switchBar.setChecked(enabled)
            this.switchBar.a(this.switchChangeListener)
            return
        }
        throw IllegalStateException("Cannot remove OnSwitchChangeListener")
    }

    companion object {
        private const val TAG = "Piano_NeckStretchReminderActivity"

        @JvmField
        val DEFAULT_VALUE = 0
    }
}
