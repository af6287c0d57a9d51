/*
 * Drives a screen that measures how well each earbud fits. A single state field moves between
 * tutorial, ready, checking and result. updateState redraws the whole screen for the new state
 * through the small set*Visible helpers, and showNextState picks tutorial or ready from the
 * showTutorial flag fixed in onCreate. startFitTest enters checking and runs a 4000 ms progress
 * animation. handleTimeout reads the left and right fit values from the core service's earbud
 * info, then either shows the results or warns and returns to the start. Stopping a check sends a
 * one-byte command with value 0 to the core service, and a broadcast receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.samsung.accessory.obsato.module.mainmenu

import android.text.Spanned
import android.animation.ValueAnimator
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import app.mainmenu.FitTestAnimatorListener
import androidx.constraintlayout.widget.ConstraintLayout

import anim.ProgressUpdateListener

import app.setup.base.ConnectionActivity

import com.samsung.accessory.obsato.Application

import common.LogUtil

import colors.ContextColorUtil
import app.drawable.DrawableLoader

import compat.PreviewFlags

import app.resources2.AudioFeature
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.FeatureChecker
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds

import app.selloff.DeviceUtils

import earbud.info.EarBudsBatteryInfo

import logging.AppLog

import app.mainmenu.FitTestClickListener
import app.mainmenu.FitTestState

import app.galteto.message.SingleValueMsg

import app.piano.PianoUtil

import app.util2.AppUtils

import app.receiver.ActionReceiver
import app.receiver.AlertDialogBuilder

import common.CommonUtil

class FitTestActivity : ConnectionActivity() {

    /**
     * These views are bound in onCreate; touching any of them before that throws
     * UninitializedPropertyAccessException, as Kotlin does for lateinit.
     */
    lateinit var webLinkBackground: ImageView
    lateinit var webLinkImage: ImageView
    lateinit var leftEarImage: ImageView
    lateinit var rightEarImage: ImageView
    lateinit var leftResultText: TextView
    lateinit var rightResultText: TextView
    lateinit var stateText: TextView
    lateinit var linkText: TextView
    lateinit var progressLayout: LinearLayout
    lateinit var progressBar: ProgressBar
    lateinit var buttonLayout: FrameLayout
    lateinit var buttonText: TextView
    lateinit var leftEarView: View
    lateinit var rightEarView: View


    /**
     * Set by startFitTest and read by clearProgress. It is null until the first check starts, and
     * a finished animator stays referenced but is no longer running.
     */
    var progressAnimator: ValueAnimator? = null

    companion object {
        const val defaultState: Int = 0

        // Runs when the fit check is over: shows the result, or a notice when both earbuds could not be measured.
        fun FitTestActivity.handleTimeout() {
            // The checking flag is cleared before branching, so both paths leave it false.
            this.isCheckingFit = false
            val leftFit: Int = Application.coreService.earBudsInfo.fitResultLeft
            val rightFit: Int = Application.coreService.earBudsInfo.fitResultRight
            // A value equal to poorValue (2) on either side wins over the other: left 1 and right
            // 2 shows the dialog, not a result. Any other pair, such as left 1 and right 0, goes
            // to RESULT, where only a value equal to goodValue counts as good.
            if (leftFit == this.poorValue || rightFit == this.poorValue) {
                val builder = AlertDialogBuilder(this.applicationContext!!)
                builder.setTitle(
                    this.applicationContext!!.getString(StringIds.cant_check_earbud_fit)
                )
                builder.setMessage(
                    this.applicationContext!!.getString(StringIds.there_is_too_much_noise)
                )
                builder.show()
                // After the notice the screen goes back to tutorial or ready, and both of those
                // clear the progress first.
                this.showNextState()
            } else {
                this.updateState(FitTestState.RESULT)
            }
            // Runs on both branches, so the earbuds get the stop value 0 once the check is over.
            sendFitTestSppMessage(false)
        }
    }


    /**
     * Null until onCreate calls showNextState. Each branch of updateState sets it, and the
     * tutorial branch does so through showCheckInstructions.
     */
    @JvmField var state: FitTestState? = null
    var isCheckingFit: Boolean = false
    /**
     * Fixed once in onCreate. It chooses tutorial over ready in showNextState, gives the ready
     * button its Next label and keeps the result link hidden.
     */
    var showTutorial: Boolean = false
    /**
     * Raw fit values as stored in the earbud info: only 1 counts as good in the result screen, and
     * 2 triggers the notice in handleTimeout.
     */
    val goodValue: Int = 1
    val poorValue: Int = 2
    /**
     * Bound to the current thread's looper. clearProgress drops every pending callback and message
     * on it.
     */
    val timeOutHandler = Handler()
    /**
     * Created with the activity, registered for the core-service actions in onCreate and
     * unregistered in onDestroy.
     */
    val fitTestReceiver = ActionReceiver(27, this)

    /**
     * Logs an event, finishes the activity and still returns the parent's result.
     */
    override fun onSupportNavigateUp(): Boolean {
        CommonUtil.sendEvent2("1000", "269", null, null)
        finish()
        return super.onSupportNavigateUp()
    }


    /**
     * Stops any running check. The animator is only cancelled while it runs, and the handler is
     * only cleared when a what-0 message is queued. Each active branch sends the stop value 0 on
     * its own, so the command can go out twice. The bar is reset to 0 in every case.
     */
    fun clearProgress() {
        if (this.progressAnimator != null && this.progressAnimator!!.isRunning) {
            AppLog.log("Piano_FitTestActivity", "clearProgress() checking is canceled")
            // Listeners are removed first because ValueAnimator.cancel() calls onAnimationCancel
            // and onAnimationEnd on attached listeners; leaving them attached would let the end
            // listener run on a cancelled check.
            this.progressAnimator!!.removeAllListeners()
            this.progressAnimator!!.cancel()
            sendFitTestSppMessage(false)
        }
        if (this.timeOutHandler.hasMessages(0)) {
            AppLog.log("Piano_FitTestActivity", "clearProgress() timeOutHandler is canceled")
            // Passing null removes every callback and message on this handler, not only those with
            // what 0.
            this.timeOutHandler.removeCallbacksAndMessages(null)
            sendFitTestSppMessage(false)
        }
        this.progressBar.progress = 0
    }


    /**
     * Both target states call clearProgress first, so this also stops any check in progress.
     */
    fun showNextState() {
        if (this.showTutorial) {
            updateState(FitTestState.TUTORIAL)
        } else {
            updateState(FitTestState.READY)
        }
    }

    /**
     * Wraps the flag as a single byte, true as 1 and false as 0, in a message built with the fixed
     * code -99, and hands it to the core service.
     */
    fun sendFitTestSppMessage(flag: Boolean) {
        LogUtil.logValue("sendFitTestSppMessage : ", flag, "Piano_FitTestActivity")
        Application.coreService.sendCommand(SingleValueMsg(-99, (if (flag) 1 else 0).toByte()))
    }

    /**
     * True gives the grey text and grey button shape used while a check runs; false gives the
     * normal style.
     */
    fun updateButtonStyle(b: Boolean) {
        buttonText.setTextColor(
            ContextColorUtil.getColor(
                applicationContext,
                if (b)
                    ColorIds.color_button_text_grey
                else
                    ColorIds.color_button_text
            )
        )

        buttonLayout.background = DrawableLoader.load(
            applicationContext,
            if (b)
                DrawableIds.button_shape_grey
            else
                DrawableIds.button_shape
        )
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    fun setStateText(str: Int) {
        stateText.setText(str)
    }

    fun setButtonVisible(b: Boolean) {
        buttonLayout.visibility = if (b) View.VISIBLE else View.INVISIBLE
    }

    fun setProgressVisible(z: Boolean) {
        progressLayout.visibility = if (z) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows or hides the ear labels and images together. INVISIBLE keeps their space, so the
     * layout does not shift.
     */
    fun setEarVisible(b: Boolean) {
        findViewById<View>(ViewIds.text_fit_test_left).visibility =
            if (b) View.VISIBLE else View.INVISIBLE
        findViewById<View>(ViewIds.text_fit_test_right).visibility =
            if (b) View.VISIBLE else View.INVISIBLE
        leftEarImage.visibility = if (b) View.VISIBLE else View.INVISIBLE
        rightEarImage.visibility = if (b) View.VISIBLE else View.INVISIBLE
    }

    /**
     * In tutorial mode the link never appears, whatever is asked, and hidden means GONE. With
     * showTutorial true, RESULT's setLinkVisible(true) still yields GONE.
     */
    fun setLinkVisible(b: Boolean) {
        linkText.visibility =
            if (!this.showTutorial && b) View.VISIBLE else View.GONE
    }

    fun setResultVisible(z: Boolean) {
        leftResultText.visibility = if (z) View.VISIBLE else View.INVISIBLE
        rightResultText.visibility = if (z) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Besides toggling the web-link images, this moves the state text's top constraint: to the
     * web-link background when they are shown, and to the progress layout when they are hidden.
     */
    fun setWebLinkVisible(b: Boolean) {
        webLinkBackground.visibility =
            if (b) View.VISIBLE else View.GONE
        webLinkImage.visibility = if (b) View.VISIBLE else View.GONE
        AppLog.log("Piano_FitTestActivity", "Show Web Link Image : $b")
        val params =
            stateText.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop =
            if (b) ViewIds.image_web_link_background else ViewIds.layout_fit_test_progress
        stateText.layoutParams = params
    }


    fun startFitTest() {
        // During a call only a snackbar is shown, and the state is left as it was.
        if (DeviceUtils.isInCall()) {
            AppLog.log( "Piano_FitTestActivity", "startFitTest() fail : device is calling")
            PianoUtil.showSnackbar(this, StringIds.cant_check_fit_during_call)
        } else {
            // The state switches to checking before the animator is built, so the stop button and
            // progress bar are already set up when it starts.
            updateState(FitTestState.CHECKING)
            val runnable = FitTestAnimatorListener(this)
            // Animates from 0 to the bar's max. The update listener drives the bar and the end
            // listener receives the animator's lifecycle callbacks.
            this.progressAnimator = ValueAnimator.ofInt(
                *intArrayOf(
                    0,
                    progressBar.max
                )
            ).apply {
                // For example, with a bar max of 100 the value climbs by about 25 per second.
                duration = 4000
                addUpdateListener(ProgressUpdateListener(6, this@FitTestActivity))
                addListener(runnable)
                start()
            }

        }
    }

    /**
     * Builds the tutorial screen directly and sets the state to TUTORIAL. It does not touch the
     * animator or timeout; updateState's tutorial branch clears them before calling it.
     */
    fun showCheckInstructions() {
        setStateText(StringIds.fit_test_check_your_earbud_fit)
        setWebLinkVisible(true)
        setLinkVisible(false)
        setProgressVisible(false)
        setEarVisible(false)
        setButtonVisible(true)
        setResultVisible(false)
        buttonText.setText(StringIds.fit_test_start)
        updateButtonStyle(false)
        this.state = FitTestState.TUTORIAL
    }


    /**
     * Each branch sets every visibility and the button style itself, so the screen does not depend
     * on the previous state. Only the fallback branch delegates, to showCheckInstructions.
     */
    fun updateState(state: FitTestState) {
        AppLog.log("Piano_FitTestActivity", "updateState $state")
        when (state) {
            // Checking resets all ear images and labels to the normal colour, so a previous poor
            // result does not carry over.
            FitTestState.CHECKING -> {
                setStateText(StringIds.keep_your_earbuds_in)
                setWebLinkVisible(false)
                setLinkVisible(false)
                setProgressVisible(true)
                setEarVisible(true)
                setButtonVisible(true)
                setResultVisible(false)
                buttonText.setText(StringIds.settings_find_my_gear_btn_stop)
                updateButtonStyle(true)
                leftEarImage.setColorFilter(
                   ContextColorUtil.getColor(
                        applicationContext,
                        ColorIds.fit_test_text_normal_color
                    )
                )
                rightEarImage.setColorFilter(
                    ContextColorUtil.getColor(
                        applicationContext,
                        ColorIds.fit_test_text_normal_color
                    )
                )
                leftResultText.setTextColor(
                    ContextColorUtil.getColor(
                        applicationContext,
                        ColorIds.fit_test_text_normal_color
                    )
                )
                rightResultText.setTextColor(
                    ContextColorUtil.getColor(
                        applicationContext,
                        ColorIds.fit_test_text_normal_color
                    )
                )
                this.state = FitTestState.CHECKING
            }

            FitTestState.READY -> {
                // Ready first stops any running check, so entering it mid-check cancels the
                // animation and sends the stop value.
                clearProgress()
                setStateText(StringIds.go_to_a_quiet_place_and_put_in_your_earbuds)
                setWebLinkVisible(false)
                setLinkVisible(false)
                setProgressVisible(false)
                setEarVisible(true)
                setButtonVisible(true)
                setResultVisible(true)
                // With the tutorial on this button reads Next; otherwise it reads Start.
                buttonText.setText(if (this.showTutorial) StringIds.next else StringIds.fit_test_start)
                updateButtonStyle(false)
                // Overwrites the result texts with in-ear or not-in-ear status and may disable the
                // button. This is why the result texts are made visible here.
                updateEarStatus()
                leftEarImage.setColorFilter(
                    ContextColorUtil.getColor(
                        applicationContext,
                        ColorIds.fit_test_text_normal_color
                    )
                )
                rightEarImage.setColorFilter(
                    ContextColorUtil.getColor(
                        applicationContext,
                        ColorIds.fit_test_text_normal_color
                    )
                )
                leftResultText.setTextColor(
                    ContextColorUtil.getColor(
                        applicationContext,
                        ColorIds.fit_test_text_normal_color
                    )
                )
                rightResultText.setTextColor(
                    ContextColorUtil.getColor(
                        applicationContext,
                        ColorIds.fit_test_text_normal_color
                    )
                )
                this.state = FitTestState.READY
            }

            // Each side counts as good only if its value equals goodValue (1); any other value,
            // including 0 or 2, shows as poor.
            FitTestState.RESULT -> {
                setWebLinkVisible(false)
                setLinkVisible(true)
                setProgressVisible(false)
                setEarVisible(true)
                setButtonVisible(true)
                setResultVisible(true)
                buttonText.setText(StringIds.retry)
                updateButtonStyle(false)
                val earBudsBatteryInfo: EarBudsBatteryInfo =
                    Application.coreService.earBudsInfo
                val left = (earBudsBatteryInfo.fitResultLeft == this.goodValue)
                val right = (earBudsBatteryInfo.fitResultRight == this.goodValue)
                // Example: left 1 and right 2 gives left true, right false and the left-good,
                // right-poor text. When both are good, the button and link made visible just above
                // are hidden again, so the order of these calls matters.
                if (left && right) {
                    setStateText(StringIds.you_have_got_a_good_fit)
                    setButtonVisible(false)
                    setLinkVisible(false)
                } else if (left) {
                    setStateText(StringIds.ear_adaptation_poor_fit_left_good_right_poor)
                } else if (right) {
                    setStateText(StringIds.ear_adaptation_poor_fit_left_poor_right_good)
                } else {
                    setStateText(StringIds.ear_adaptation_poor_fit_left_poor_right_poor)
                }
                leftEarImage.setColorFilter(
                    ContextColorUtil.getColor(
                        applicationContext,
                        if (left) ColorIds.fit_test_text_normal_color else ColorIds.fit_test_text_loose_color
                    )
                )
                rightEarImage.setColorFilter(
                    ContextColorUtil.getColor(
                        applicationContext, if (right) ColorIds.fit_test_text_normal_color else ColorIds.fit_test_text_loose_color
                    )
                )
                leftResultText.setTextColor(
                    ContextColorUtil.getColor(
                        applicationContext, if (left) ColorIds.fit_test_text_normal_color else ColorIds.fit_test_text_loose_color
                    )
                )
                rightResultText.setTextColor(
                    ContextColorUtil.getColor(
                        applicationContext, if (right) ColorIds.fit_test_text_normal_color else ColorIds.fit_test_text_loose_color
                    )
                )
                leftResultText.setText(if (left) StringIds.good_fit else StringIds.poor_fit)
                rightResultText.setText(if (right) StringIds.good_fit else StringIds.poor_fit)
                // Stores each side's outcome as 1 or 0 under its own status key.
                CommonUtil.setStatusInt2(
                    if (left) 1 else 0,
                    "SET0014"
                )
                CommonUtil.setStatusInt2(
                    if (right) 1 else 0,
                    "SET0015"
                )
                // Runs after the result texts are set, so the descriptions read the new good or
                // poor text.
                this.updateContentDescriptions()
                this.state = FitTestState.RESULT
            }

            // Tutorial screen
            else -> {
                // Any state not listed above ends here. Clearing progress first stops a running
                // check before the instructions are shown.
                clearProgress()
                showCheckInstructions()
            }
        }
    }

    /**
     * Builds each description from the current result text prefixed by L or R, so it must run
     * after those texts change.
     */
    fun updateContentDescriptions() {
        leftEarView.contentDescription = "L " + leftResultText.text
        rightEarView.contentDescription = "R " + rightResultText.text
    }


    /**
     * An earbud counts as worn only while the service is connected, so a disconnect gives
     * not-in-ear for both. Example: connected, left worn and right not gives the left image alpha
     * 1.0 with in-ear text, the right image alpha 0.4 with not-in-ear text, and a disabled button
     * dimmed to 0.4.
     */
    fun updateEarStatus() {
        val connected = Application.coreService.isConnected()
        val isLeftEarInValid =
            connected && Application.coreService.earBudsInfo.wearingLeft
        val isRightEarInValid =
            connected && Application.coreService.earBudsInfo.wearingRight
        leftEarImage.alpha = if (isLeftEarInValid) 1.0f else 0.4f
        rightEarImage.alpha = if (isRightEarInValid) 1.0f else 0.4f
        leftResultText.setText(
            if (isLeftEarInValid) StringIds.in_ear else StringIds.not_in_ear
        )
        rightResultText.setText(
            if (isRightEarInValid) StringIds.in_ear else StringIds.not_in_ear
        )
        // The button is enabled only when both sides pass, and its alpha follows the text's
        // enabled flag set just above.
        buttonText.isEnabled = isLeftEarInValid && isRightEarInValid
        buttonLayout.isEnabled = isLeftEarInValid && isRightEarInValid
        buttonLayout.alpha = if (buttonText.isEnabled) 1.0f else 0.4f
        this.updateContentDescriptions()
    }


    /**
     * Every view is bound before showNextState, because updateState touches them all.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.log("Piano_FitTestActivity", "onCreate()")
        setContentView(Layout2.activity_fit_test)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        webLinkBackground = findViewById(ViewIds.image_web_link_background)
        webLinkImage = findViewById(ViewIds.image_web_link)
        webLinkImage.setOnClickListener(
            FitTestClickListener(this, 3)
        )
        webLinkImage.contentDescription =
            getString(StringIds.fit_test_check_your_earbud_fit)
        leftEarImage = findViewById(ViewIds.image_fit_test_left)
        rightEarImage = findViewById(ViewIds.image_fit_test_right)
        leftResultText = findViewById(ViewIds.text_fit_test_left_result)
        rightResultText = findViewById(ViewIds.text_fit_test_right_result)
        stateText = findViewById(ViewIds.text_fit_test_state)
        linkText = findViewById(ViewIds.text_fit_test_link)
        progressLayout = findViewById(ViewIds.layout_fit_test_progress)
        progressBar = findViewById(ViewIds.progress_fit_test)
        buttonLayout = findViewById(ViewIds.layout_fit_test_button)
        buttonText = findViewById(ViewIds.text_fit_test_button)
        leftEarView = findViewById(ViewIds.view_va_earbud_left)
        rightEarView = findViewById(ViewIds.view_va_earbud_right)
        // Tutorial mode needs the feature flag and DeviceUtils reporting the current device
        // address as not supported. It is read only here.
        this.showTutorial =
            FeatureChecker.isSupported(AudioFeature.FIT_TEST_TUTORIAL) && !DeviceUtils.isDeviceSupported(
                DeviceUtils.getDeviceAddress()
            )
        val string =
            SpannableString(getString(StringIds.fit_test_link))
        // The underline covers the whole link text.
        string.setSpan(
            UnderlineSpan(),
            0,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        linkText.text = string
        linkText.setOnClickListener(
            FitTestClickListener(this, 2)
        )
        // Draws the first screen before the button listeners and the receiver are attached.
        showNextState()
        // Both the button text and its layout get listeners, each with its own code.
        buttonText.setOnClickListener(
            FitTestClickListener(this, 0)
        )
        buttonLayout.setOnClickListener(
            FitTestClickListener(this, 1)
        )
        // The filter lists the core service's status, disconnect, background-disconnect,
        // fit-result, call-state and SCO-state actions.
        PreviewFlags.registerReceiver(
            this,
            this.fitTestReceiver,
            IntentFilter().apply {
                addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
                addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")
                addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")
                addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT")
                addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")
                addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")
            },
            null as String?,
            4
        )
        // Each time this screen is created, the fit-test tip card preference is written as false.
        AppUtils.putBoolean("preference_tipcards.fit_test_show_again", false)
    }

    override fun onDestroy() {
        // Unregistered before clearProgress, so no broadcast reaches the activity during teardown.
        // clearProgress still sends the stop value if a check was running.
        unregisterReceiver(fitTestReceiver)
        clearProgress()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reports the page on each resume, not only on creation.
        CommonUtil.sendPage2("269")
    }
}
