/*
 * Runs a calibration screen whose flow is split between handler messages and posted steps.
 * onCreate marks the result as cancelled, fills the description and help text, wires the start
 * button, and builds a first step with code 3 whose applyStepUi sets up the screen.
 * sendDelayedMessage turns a step number into a message code one lower, and postTask queues a step
 * on the same handler. The companion's helpers recolour the progress views and start calibration
 * only when both earbuds sit in the case. Back and up both go through the message path, and
 * onDestroy cancels the stored step.
 */
package com.samsung.accessory.obsato.module.mainmenu

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.SeslProgressBar
import androidx.appcompat.widget.Toolbar

import app.setup.base.ConnectionActivity

import callback.MessageCallback

import com.samsung.accessory.obsato.Application

import common.LogUtil

import app.resources2.ColorIds
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.Strings
import app.resources2.ViewIds

import debug.DebugLog

import app.legal.ClickDispatcher

import app.mainmenu.GyroCalibrationHandler

import app.widget.AudioCalibrator

import app.support.SupportUtils

import calibration.CalibrationStep

import piano.TouchExpander
import piano.TouchExpansionUtil

import common.CommonUtil

/**
 * Calibration screen. Steps are posted to the handler as messages, and calibration work runs as
 * CalibrationStep objects posted to the same handler.
 */
open class GyroCalibrationActivity : ConnectionActivity() {

    companion object {
        @JvmField
        val requestCode: Int =
            GyroCalibrationActivity::class.java.hashCode() and 0xffff


        /**
         * With error true, both the progress text and the bar tint turn to the calibration red.
         * Otherwise the text uses the progress colour and the bar the primary colour.
         */
        @JvmStatic
        fun updateProgressColor(activity: GyroCalibrationActivity, error: Boolean): Unit = with(activity) {
            val red = error

            this.progressText.setTextColor(ColorStateList.valueOf(this.getColor(
                if (red) ColorIds.color_calibration_red
                else ColorIds.color_calibration_text_progress
            )))
            this.progressBar.progressTintList = ColorStateList.valueOf(this.getColor(
                if (red) ColorIds.color_calibration_red
                else ColorIds.color_primary
            ))
        }

        // Maps a handler message back to its step value; an unknown message falls back to step 9.
        @JvmStatic
        fun toStep(activity: GyroCalibrationActivity, msg: Message): Int {
            // Any failure of the lookup, such as a message code past the end of the array, is
            // caught and logged rather than thrown.
            return try {
                LogUtil._values()[msg.what]
            } catch (e: Throwable) {
                CommonUtil.logException(e)
                9
            }
        }

        /**
         * Starts only when the service is connected, the extended status is ready, the earbuds
         * report being in the case and both levels equal exactly 3. If any check fails, a message
         * asks the user to put both earbuds in the case.
         */
        @JvmStatic
        fun startIfEarbudsInCase(activity: GyroCalibrationActivity): Unit = with(activity) {
            CommonUtil.logDebugEmpty()

            val service = Application.coreService
            val earbudsInfo = service.earBudsInfo
            val inCase = (service.isConnected && service.extendedStatusReady)
                    && earbudsInfo.isInCase
                    && earbudsInfo.leftLevel == 3
                    && earbudsInfo.rightLevel == 3

            CommonUtil.logDebug(inCase.toString())

            if (inCase) {
                // Goes through postTask, so the step runs later on the handler's thread, not
                // inside this call.
                this.postTask(GyroCalibrationHandler(this,1))
            } else {
                SupportUtils.showMessage(
                    this,
                    this.getString(StringIds.put_both_earbuds_in_the_case_to_start)
                )
            }
        }
    }


    lateinit var descriptionFrame: View
    lateinit var progressFrame: View
    lateinit var descriptionText: TextView
    lateinit var progressText: TextView
    lateinit var progressGuideText: TextView
    lateinit var helpText: TextView
    lateinit var progressBar: SeslProgressBar
    lateinit var startButton: Button

    /**
     * Holds the step built in onCreate so that onDestroy can cancel it.
     */
    @JvmField var calibrationTask: CalibrationStep? = null
    @JvmField var animator: ValueAnimator? = null

    /**
     * Bound to the looper of the thread that builds the activity; without a looper there, the !!
     * throws during construction. Messages go to the callback, and posted steps run on the same
     * queue in order.
     */
    val handler = Handler(
        Looper.myLooper()!!,
        MessageCallback(4, this)
    )
    var currentStep: Int = 0
    var exitDialog: AlertDialog? = null
    @JvmField var errorDialog: AlertDialog? = null

    /**
     * Up goes through the same back handling and always reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        CommonUtil.logDebugEmpty()
        onBackPressed()
        return true
    }

    // Steps start at 1; the message code is the step minus one.
    fun sendDelayedMessage(step: Int, delay: Long) {
        // Step 0 has no message code, so it is rejected. For example, step 2 with delay 0 queues
        // message 1 at once.
        if (step == 0) throw NullPointerException()

        this.handler.sendMessageDelayed(handler.obtainMessage(step - 1), delay)
    }

    fun postTask(task: CalibrationStep) {
        // Wraps the step in GyroCalibrationStepTask before posting, so it does not run
        // synchronously.
        handler.post(GyroCalibrationStepTask(this, task))
    }

    @Override
    override fun onBackPressed() {
        CommonUtil.logDebugEmpty()
        sendDelayedMessage(2, 0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtil.logDebugEmpty()

        super.onCreate(savedInstanceState)
        // Set before anything else, so leaving the screen reports cancelled unless a later step
        // sets another result.
        setResult(Activity.RESULT_CANCELED)
        setContentView(Layout2.activity_gyro_calibration)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        CommonUtil.logDebugEmpty()
        AudioCalibrator.prepare()
        this.descriptionFrame = findViewById(ViewIds.frame_description)
        this.progressFrame = findViewById(ViewIds.frame_progress)
        this.progressText = findViewById(ViewIds.text_progress)
        this.progressGuideText = findViewById(ViewIds.text_progress_guide)
        this.progressBar = findViewById(ViewIds.progress_bar)
        this.descriptionText = findViewById(ViewIds.text_description)

        // The count 5 both selects the plural form and fills the placeholder.
        val quantityDesc = this.resources.getQuantityString(
            Strings.earbud_calibration_description_01,
            5,
            5
        )
        val generaDesc = this.getString(StringIds.earbud_calibration_description_02)

        // The two parts are separated by a blank line.
        this.descriptionText.text = "%s\n\n%s".format(
            quantityDesc,
            generaDesc
        )

        this.helpText = findViewById(ViewIds.text_get_help)
        // The underline spans the existing help text from its first to its last character.
        this.helpText.text = SpannableString(this.helpText.text).apply {
            this.setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        this.startButton = findViewById(ViewIds.button_start)
        this.startButton.setOnClickListener(
            ClickDispatcher(2, this)
        )

        val debug = TouchExpansionUtil.debug
        // A failure in the touch expansion is logged and swallowed, so the screen still opens.
        try {
            val expandableButton = this.startButton
            val buttonParentView = expandableButton.parent as View

            // Posted to the parent, so the expansion runs later on the UI thread rather than
            // inside onCreate.
            buttonParentView.post(
                TouchExpander(expandableButton,null,null,null,null,buttonParentView)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logError(
                "expand() : Exception : ",
                e.message,
               "Piano_TouchExpansionUtil"
            )
        }
        val task = GyroCalibrationHandler(
            this,
            3
        )
        // Only this step is kept. The step posted by startIfEarbudsInCase is a separate object and
        // is not stored here.
        this.calibrationTask = task
        task.applyStepUi()
    }

    @Override
    override fun onDestroy() {
        CommonUtil.logDebugEmpty()
        // The null-aware call skips cancel when no step is stored.
        this.calibrationTask?.cancel()
        super.onDestroy()
    }
}
