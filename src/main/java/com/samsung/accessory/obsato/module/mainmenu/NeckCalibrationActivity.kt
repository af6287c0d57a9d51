/*
 * Runs the neck-posture calibration screen. onCreate wires the views, a Calibrator whose listener
 * is stateListener, a NeckCalibrationStep helper and a receiver for core-service status updates.
 * Timed work goes through one Handler on the creating thread's looper, fed by sendDelayedMessage
 * and moveToStep. calibrationStep, calibratorAnimator, chimePlayer and stopDialog are the state
 * that those callbacks and the companion helpers read and change. The companion methods take the
 * activity as a parameter and drive the progress animation, error colours, chime, speech and the
 * stop dialog. onDestroy releases each of these in turn.
 */
package com.samsung.accessory.obsato.module.mainmenu

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SeslProgressBar
import androidx.appcompat.widget.Toolbar
import anim.ProgressUpdateListener
import logging.AppLog
import app.setup.base.ConnectionActivity
import calibration.CalibrationStep
import callback.ReceiverCallback
import com.samsung.accessory.obsato.Application
import common.LogUtil
import compat.PreviewFlags
import app.resources2.ColorIds
import app.resources2.Layout2
import app.resources2.Raw
import app.resources2.StringIds
import app.resources2.ViewIds
import app.selloff.DeviceUtils
import app.mainmenu.NeckCalibrationDialogListener
import app.mainmenu.NeckCalibrationStep
import app.receiver.ActionReceiver
import app.legal.ClickDispatcher
import debug.DebugLog
import callback.MessageCallback
import accessory.core.NeckPostureHolder
import app.calibration.Calibrator
import piano.TouchExpander
import piano.TouchExpansionUtil
import app.piano.dispatch.NotificationMessage
import app.piano.dispatch.NotificationTtsCore
import strings.ArrayUtils

open class NeckCalibrationActivity : ConnectionActivity() {

    lateinit var frameDescription: View
    lateinit var frameProgress: View
    lateinit var textProgress: TextView
    lateinit var textProgressGuide: TextView
    lateinit var progressBar: SeslProgressBar
    lateinit var startButton: Button
    lateinit var textDescription: TextView

    @JvmField var ttsManager: NotificationTtsCore? = null

    lateinit var calibrationManager: Calibrator
    lateinit var appContext: Context

    @JvmField var calibratorAnimator: ValueAnimator? = null

    /**
     * Starts at 1. onDestroy treats a value that ArrayUtils.compare puts above 1 as a calibration
     * to cancel, and cancelCalibration puts it back to 1.
     */
    @JvmField var calibrationStep = 1
    var chimePlayer: MediaPlayer? = null
    @JvmField var calibrationHelper: CalibrationStep? = null

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has none. Delayed messages and posted steps all run through it.
     */
    val handler = Handler(Looper.myLooper()!!, MessageCallback(5, this))

    val stateListener = ReceiverCallback(29, this)

    val statusReceiver = ActionReceiver(29, this)

    /**
     * Kept so handleBackPressed can tell whether a stop dialog is already on screen.
     */
    var stopDialog: AlertDialog? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays the result unless a later setResult replaces it, so leaving the screen early
        // reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED)
        setContentView(Layout2.activity_neck_calibration)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        appContext = getApplicationContext()
        calibrationManager = NeckPostureHolder.getCalibrator2()
        // onDestroy compares the listener by identity before clearing it, so it only ever removes
        // this screen's own callback.
        calibrationManager.listener = stateListener
        frameDescription = findViewById(ViewIds.frame_description)
        frameProgress = findViewById(ViewIds.frame_progress)
        textProgress = findViewById(ViewIds.text_progress)
        textProgressGuide = findViewById(ViewIds.text_progress_guide)
        progressBar = findViewById(ViewIds.progress_bar)
        textDescription = findViewById(ViewIds.text_description)
        val string = getString(StringIds.neck_earbud_calibration_description_01)
        // String.format runs with no arguments, so format escapes such as %% in the resource text
        // are resolved before display.
        textDescription.setText(String.format(string))

        val button = findViewById<Button>(ViewIds.button_start)
        startButton = button
        button.setOnClickListener(ClickDispatcher(4, this))
        val isTouchExpansionEnabled = TouchExpansionUtil.debug
        try {
            // Enlarges the touch area of the button once its parent is laid out
            val parent = button.getParent() as View
            parent.post(TouchExpander(button, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logValue("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }

        val calibStep = NeckCalibrationStep(this, 8)
        calibrationHelper = calibStep
        // Applies the helper's first step to the UI at once; onDestroy later cancels this same
        // helper.
        calibStep.applyStepUi()

        ttsManager = Application.notificationCoreService.tts
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
        // The matching unregisterReceiver is in onDestroy; the two calls must stay paired.
        PreviewFlags.registerReceiver(
            this,
            statusReceiver,
            intentFilter,
            null,
            4
        )
    }

    final override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar Up arrow down the same path as the system back key.
        onBackPressed()
        return true
    }

    final override fun onBackPressed() {
        // Instead of finishing, queues message what 1 with no delay, so the handler decides what
        // back does.
        sendDelayedMessage(2, 0L)
    }

    /**
     * Sends a message whose what is type minus one after delayMillis. For example, type 2 with 0
     * ms queues what 1 at once. A type of 0 throws NullPointerException before anything is sent.
     */
    fun sendDelayedMessage(type: Int, delayMillis: Long) {
        if (type == 0) {
            throw NullPointerException()
        }
        handler.sendMessageDelayed(handler.obtainMessage(type - 1), delayMillis)
    }

    fun cancelCalibration() {
        AppLog.log(TAG, "cancelNeckCalibratorCal")
        // Drops queued what 7 messages so no pending step fires after the cancel.
        clearMessages()
        calibrationStep = 1
    }

    fun pauseCalibratorAnimator() {
        AppLog.log(TAG, "calibratorAnimatorPause()")
        calibratorAnimator?.pause()
    }

    fun clearMessages() {
        // Removes only what 7; other queued messages, such as the back message, stay pending.
        handler.removeMessages(7)
    }

    final override fun onDestroy() {
        val helper = calibrationHelper
        if (helper != null) {
            helper.cancel()
        }
        AppLog.log(TAG, "stopChime()")
        val player = chimePlayer
        if (player != null) {
            // Released and nulled so that a later playChime would build a fresh player.
            player.release()
            chimePlayer = null
        }
        AppLog.log(TAG, "stopTTS()")
        // The !! throws if no speech core was obtained in onCreate.
        ttsManager!!.stop(false)
        // Cancels only when ArrayUtils.compare(calibrationStep, 1) is positive; at the starting
        // value 1, nothing is cleared.
        if (ArrayUtils.compare(calibrationStep, 1) > 0) {
            cancelCalibration()
        }
        unregisterReceiver(statusReceiver)
        // If another listener has since replaced stateListener, it is left in place.
        if (calibrationManager.listener === stateListener) {
            calibrationManager.listener = null
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "Piano_NeckCalibrationActivity"

        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Cancels any running animation first, then animates the bar from its current progress to
         * targetTenths times 10 over 5000 ms, slowing near the end. For example, progress 20 with
         * targetTenths 5 animates from 20 to 50. ProgressUpdateListener receives each frame.
         */
        @JvmStatic
        fun animateProgress(activity: NeckCalibrationActivity, targetTenths: Int) {
            AppLog.log(TAG, "calibratorAnimator : $targetTenths")
            activity.calibratorAnimator?.cancel()
            val animator = ValueAnimator.ofInt(activity.progressBar.progress, targetTenths * 10)
            activity.calibratorAnimator = animator
            animator.duration = 5000L
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener(ProgressUpdateListener(7, activity))
            animator.start()
        }

        /**
         * Turns both the progress text and the bar tint red when isError is true, and restores the
         * progress-text colour and the primary tint when it is false, so a later false call undoes
         * the error look.
         */
        @JvmStatic
        fun setError(activity: NeckCalibrationActivity, isError: Boolean) {
            activity.textProgress.setTextColor(
                ColorStateList.valueOf(
                    activity.getColor(
                        if (isError) ColorIds.color_calibration_red else ColorIds.color_calibration_text_progress
                    )
                )
            )
            activity.progressBar.setProgressTintList(
                ColorStateList.valueOf(
                    activity.getColor(
                        if (isError) ColorIds.color_calibration_red else ColorIds.color_primary
                    )
                )
            )
        }

        /**
         * Does nothing when no dialog has been shown yet.
         */
        @JvmStatic
        fun onStepExit(activity: NeckCalibrationActivity) {
            // dismiss() closes the dialog and isShowing turns false, so the next handleBackPressed
            // builds a new one.
            activity.stopDialog?.dismiss()
        }

        /**
         * Creates the player once and reuses it on later calls until onDestroy releases it; each
         * call starts the completion sound again.
         */
        @JvmStatic
        fun playChime(activity: NeckCalibrationActivity) {
            AppLog.log(TAG, "playChime()")
            if (activity.chimePlayer == null) {
                activity.chimePlayer = MediaPlayer.create(activity, Raw.neck_calibration_complete)
            }
            activity.chimePlayer!!.start()
        }

        /**
         * Posts the step change to the handler instead of running it inline, so it runs on the
         * handler's looper after the current work.
         */
        @JvmStatic
        fun moveToStep(activity: NeckCalibrationActivity, step: NeckCalibrationStep) {
            activity.handler.post(NeckCalibrationStepTask(activity, step))
        }

        /**
         * Freezes the progress animation and drops pending what 7 messages before asking. A new
         * non-cancelable dialog is built only when none is showing, so repeated back presses do
         * not stack dialogs. The back button gets NeckCalibrationDialogListener with 0 and the
         * stop button gets it with 1.
         */
        @JvmStatic
        fun handleBackPressed(activity: NeckCalibrationActivity) {
            activity.pauseCalibratorAnimator()
            activity.clearMessages()
            val dialog = activity.stopDialog
            if (dialog == null || !dialog.isShowing) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(StringIds.stop_calibrating_your_earbuds)
                builder.setCancelable(false)
                builder.setNegativeButton(StringIds.back_calibrating, NeckCalibrationDialogListener(activity, 0))
                builder.setPositiveButton(StringIds.stop_calibrating, NeckCalibrationDialogListener(activity, 1))
                activity.stopDialog = builder.show()
            }
        }

        /**
         * Queues the text for speech through ttsManager; each !! there throws if ttsManager is
         * null.
         */
        @JvmStatic
        fun setErrorStatusIcon(activity: NeckCalibrationActivity, text: String) {
            AppLog.log(TAG, "startTTS()")
            val message = NotificationMessage(4869, 0L, "", text, "", "")
            activity.ttsManager!!.enqueue(message)
            // The message is always queued, but speaking starts only when the queue is non-empty
            // and DeviceUtils.isInCall() is false.
            if (activity.ttsManager!!.queueSize() > 0 && activity.ttsManager != null && !DeviceUtils.isInCall()) {
                activity.ttsManager?.speak(activity.appContext, false)
            }
        }

        // Maps the message id to its calibration step, falling back to 10
        @JvmStatic
        fun getMessageType(activity: NeckCalibrationActivity, message: Message): Int {
            // Returned when the lookup throws, for example when message.what is negative or past
            // the end of LogUtil._values().
            var step = 10
            try {
                step = LogUtil._values()[message.what]
            } catch (ignored: Throwable) {
            }
            return step
        }
    }
}
