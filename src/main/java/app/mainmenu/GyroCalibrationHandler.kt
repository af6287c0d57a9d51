/*
 * Drives the gyro calibration screen of GyroCalibrationActivity as a CalibrationStep whose mode
 * selects the screen. applyStepUi lays out the shared views and reports a page event.
 * handleMessage turns each message into a step of the activity and branches on its ordinal.
 * resetStep closes what its mode left open. All state lives on the activity: the progress bar, one
 * shared animator, the exit and error dialogs, a failure count, and the handler whose what = 7
 * messages are the timeout. The calibrating mode arms that timeout in applyStepUi, and steps 3, 5,
 * 6 and 7 remove it before animating the bar to 1000.
 */
package app.mainmenu

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.os.Message
import android.view.View
import android.view.animation.DecelerateInterpolator

import calibration.CalibrationStep
import app.legal.ClickDispatcher
import common.CommonUtil
import app.ui3.DialogButtonListener
import app.enums.StepNames
import logs.LogHelper
import app.resources2.StringIds
import strings.ArrayUtils
import piano.TouchExpander
import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity

/**
 * The mode picks one screen: 0 is the calibrated screen, 1 calibrating, 2 failed, and any other
 * value the start screen. handleMessage and applyStepUi branch on the same value.
 */
class GyroCalibrationHandler(@JvmField val activity: GyroCalibrationActivity, val mode: Int) : CalibrationStep(10, activity) {

  override fun handleMessage(message: Message): Boolean {
    // Each mode has its own table of steps, and a step that a mode does not handle falls through
    // to super.handleMessage, whose result is returned.
    when (mode) {
      0 -> {
        // In the calibrated screen, step 0 sends its event and closes the activity, returning true
        // to consume the message, while step 1 sends another event and still lets the base class
        // handle the message.
        return when (ArrayUtils.ordinal(GyroCalibrationActivity.toStep(activity, message))) {
          0 -> {
            CommonUtil.sendEvent2("SET0091", "SET009", null, null)
            activity.finish()
            true
          }
          1 -> {
            CommonUtil.sendEvent2("SET0090", "SET009", null, null)
            super.handleMessage(message)
          }
          else -> {
            return super.handleMessage(message)
          }
        }
      }

      1 -> {
        // The step is looked up twice for the same message, once for the log line and once for the
        // branch below.
        CommonUtil.w(StepNames.nameOf(GyroCalibrationActivity.toStep(activity, message)))
        when (ArrayUtils.ordinal(GyroCalibrationActivity.toStep(activity, message))) {
          1 -> {
            CommonUtil.sendEvent2("SET0070", "SET007", null, null)
            CommonUtil.v()
            // If an exit dialog is already on screen, the message is consumed without building a
            // second one, so repeated step 1 messages cannot stack dialogs.
            activity.exitDialog?.let {
              if (it.isShowing) {
                return true
              }
            }
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(StringIds.stop_calibrating_your_earbuds)
            builder.setNegativeButton(StringIds.back_calibrating, DialogButtonListener(7))
            builder.setPositiveButton(StringIds.stop_calibrating, GyroCalibrationDialogListener(activity, 0))
            // The dialog is kept on the activity so the check above and resetStep can reach it.
            activity.exitDialog = builder.show()
            return true
          }

          3, 6 -> {
            CommonUtil.v()
            // Removing pending what = 7 messages keeps the timeout from firing after the
            // calibration has already ended.
            activity.handler.removeMessages(7)
            // The old animator is cancelled before a new one is stored, so only one animator moves
            // the bar at a time.
            val valueAnimator = activity.animator
            valueAnimator?.cancel()
            // The animation starts from the bar's current value, so it continues without a jump;
            // from 400, for example, it covers the remaining 600 in 200 ms, slowing towards the
            // end.
            activity.animator = ValueAnimator.ofInt(activity.progressBar.progress, 1000)
            activity.animator!!.apply {
              duration = 200
              interpolator = DecelerateInterpolator()
              addUpdateListener(GyroProgressUpdateListener(activity, 1))
              addListener(GyroAnimatorListener(activity, 2))
              start()
            }
            return true
          }
          7 -> {
            CommonUtil.v()
            CommonUtil.v()
            activity.handler.removeMessages(7)
            // The calibration timed out: as in steps 3 and 6, the bar is driven to its end and the
            // failed screen follows.
            val valueAnimator = activity.animator
            valueAnimator?.cancel()
            activity.animator = ValueAnimator.ofInt(activity.progressBar.progress, 1000)
            activity.animator!!.apply {
              duration = 200
              interpolator = DecelerateInterpolator()
              addUpdateListener(GyroProgressUpdateListener(activity, 1))
              addListener(GyroAnimatorListener(activity, 2))
              start()
            }
            return true
          }
          5 -> {
            // The OK result is set before the animation starts; the listeners here get the values
            // 2 and 1, swapped against steps 3, 6 and 7.
            activity.setResult(Activity.RESULT_OK)
            CommonUtil.v()
            activity.handler.removeMessages(7)
            val valueAnimator = activity.animator
            valueAnimator?.cancel()
            activity.animator = ValueAnimator.ofInt(activity.progressBar.progress, 1000)
            activity.animator!!.apply {
              duration = 200
              interpolator = DecelerateInterpolator()
              addUpdateListener(GyroProgressUpdateListener(activity, 2))
              addListener(GyroAnimatorListener(activity, 1))
              start()
            }
            return true
          }
          // Unlike steps 3, 5, 6 and 7, this step stops at 250 and leaves what = 7 messages queued.
          4 -> {
            val valueAnimator = activity.animator
            valueAnimator?.cancel()
            // 250 is a quarter of the 1000 that the calibrated and failed screens show as a full
            // bar.
            activity.animator = ValueAnimator.ofInt(activity.progressBar.progress, 250)
            activity.animator!!.apply {
              duration = 200
              interpolator = DecelerateInterpolator()
              addUpdateListener(GyroProgressUpdateListener(activity, 0))
              addListener(GyroAnimatorListener(activity, 0))
              start()
            }
            return true
          }
          2 -> {
            // Step 2 closes the activity without cancelling the animator or removing the timeout.
            activity.finish()
            return true
          }
          else -> {
            return super.handleMessage(message)
          }
        }
      }

      2 -> {
        // In the failed screen, step 0 sends its event and hands off to startIfEarbudsInCase, and
        // step 1 sends another event before deferring to the base class.
        return when (ArrayUtils.ordinal(GyroCalibrationActivity.toStep(activity, message))) {
          0 -> {
            CommonUtil.sendEvent2("SET0082", "SET008", null, null)
            GyroCalibrationActivity.startIfEarbudsInCase(activity)
            true
          }
          1 -> {
            CommonUtil.sendEvent2("SET0080", "SET008", null, null)
            super.handleMessage(message)
          }
          else -> {
            return super.handleMessage(message)
          }
        }
      }

      else -> {
        // The start screen follows the same pattern as the failed screen, with its own event
        // codes.
        return when (ArrayUtils.ordinal(GyroCalibrationActivity.toStep(activity, message))) {
          0 -> {
            CommonUtil.sendEvent2("SET0061", "SET006", null, null)
            GyroCalibrationActivity.startIfEarbudsInCase(activity)
            true
          }
          1 -> {
            CommonUtil.sendEvent2("SET0060", "SET006", null, null)
            super.handleMessage(message)
          }
          else -> {
            return super.handleMessage(message)
          }
        }
      }
    }
  }

  /**
   * Every branch sets the visibility of both frames, the help text and the start button, because
   * all modes share these views of the activity, and every branch ends by reporting its page code.
   */
  override fun applyStepUi() {
    when (mode) {
      0 -> {
        activity.descriptionFrame.visibility = View.INVISIBLE
        activity.progressFrame.visibility = View.VISIBLE
        activity.progressText.setText(StringIds.earbuds_calibrated)
        activity.progressGuideText.setText(StringIds._360_audio_is_good_to_go)
        activity.helpText.visibility = View.GONE
        // 1000 is the full bar, the same end value that the animators in handleMessage drive
        // towards.
        activity.progressBar.progress = 1000
        activity.startButton.setText(StringIds.button_done)
        activity.startButton.visibility = View.VISIBLE
        GyroCalibrationActivity.updateProgressColor(activity, false)
        CommonUtil.sendPage2("SET009")
      }

      1 -> {
        activity.descriptionFrame.visibility = View.INVISIBLE
        activity.progressFrame.visibility = View.VISIBLE
        activity.progressText.setText(StringIds.calibrating_your_earbuds)
        activity.progressGuideText.setText(StringIds.keep_the_earbuds_still)
        activity.helpText.visibility = View.GONE
        // The bar restarts at 0, so the animators of the later steps start from an empty bar.
        activity.progressBar.progress = 0
        activity.startButton.visibility = View.GONE
        GyroCalibrationActivity.updateProgressColor(activity, false)
        CommonUtil.v()
        // The calibration times out (step 8, message what = 7) unless its end comes first.
        activity.sendDelayedMessage(8, 30000L)
        CommonUtil.sendPage2("SET007")
      }

      2 -> {
        // currentStep serves as a failure count here: each showing of the failed screen adds one,
        // and the help text is visible only once it reaches 3, so values 1 and 2 keep it hidden.
        activity.currentStep++
        CommonUtil.w("mCountFailure : " + activity.currentStep)
        activity.descriptionFrame.visibility = View.INVISIBLE
        activity.progressFrame.visibility = View.VISIBLE
        activity.progressText.setText(StringIds.couldnt_calibrate_earbuds)
        activity.progressGuideText.setText(StringIds.movement_was_detected)
        activity.helpText.visibility = if (activity.currentStep >= 3) View.VISIBLE else View.GONE
        val helpText: View = activity.helpText
        helpText.setOnClickListener(ClickDispatcher(3, this))
        // Expand the touch area of the help text through its parent view
        try {
          // If the parent is null or not a View, the cast throws; the catch logs it, and the rest
          // of the screen is still set up.
          val parent = helpText.parent as View
          parent.post(TouchExpander(helpText, null, null, null, null, parent))
        } catch (e: Throwable) {
          e.printStackTrace()
          LogHelper.logException("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }
        activity.progressBar.progress = 1000
        activity.startButton.setText(StringIds.try_again)
        activity.startButton.visibility = View.VISIBLE
        // Only this failed screen passes true to updateProgressColor.
        GyroCalibrationActivity.updateProgressColor(activity, true)
        CommonUtil.sendPage2("SET008")
      }

      else -> {
        // The start screen leaves the bar's progress as it is, because the progress frame is
        // hidden.
        activity.descriptionFrame.visibility = View.VISIBLE
        activity.progressFrame.visibility = View.INVISIBLE
        activity.helpText.visibility = View.GONE
        activity.startButton.setText(StringIds.button_start)
        activity.startButton.visibility = View.VISIBLE
        GyroCalibrationActivity.updateProgressColor(activity, false)
        CommonUtil.sendPage2("SET006")
      }
    }
  }

  /**
   * Only modes 1 and 2 own a dialog, and mode 1 its timeout. Other modes have nothing to hide.
   */
  override fun resetStep() {
    when (mode) {
      1 -> {
        CommonUtil.v()
        activity.exitDialog?.dismiss()
        // Dropping pending what = 7 messages stops the timeout from firing after this step is
        // left.
        activity.handler.removeMessages(7)
      }

      2 -> {
        CommonUtil.v()
        activity.errorDialog?.dismiss()
      }
    }
  }
}
