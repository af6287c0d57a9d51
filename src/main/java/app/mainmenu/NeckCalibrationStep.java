/*
 * Runs a multi-stage earbud calibration screen in which each instance stands for one stage, chosen
 * by stepId, and the same switch on stepId appears in applyStepUi, handleMessage and resetStep.
 * applyStepUi lays out the activity's shared views for the stage and, in some stages, sends a
 * start command to the calibration worker's Handler and schedules delayed messages through the
 * activity. handleMessage maps each message to an ordinal and, for the current stage, either
 * finishes the activity, hands off to back handling, or builds a new NeckCalibrationStep and
 * passes it to NeckCalibrationActivity.moveToStep. Ordinals a stage does not handle go to the
 * superclass. The path runs from the ready stage through the front pass (1, 2, 3) and the
 * neck-motion pass (6, 7) to completion (5), with 0 and 4 as failure stages that can retry.
 */
package app.mainmenu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;

import common.CommonUtil;
import app.calibration.handler.HandlerHolder;
import app.calibration.CalibratorListener;
import earbud.info.EarBudsBatteryInfo;
import strings.ArrayUtils;
import logging.AppLog;
import app.resources2.StringIds;
import app.resources2.Strings;
import accessory.core.CoreService2;
import calibration.CalibrationStep;
import app.support.SupportUtils;
import app.dashboard.DelayedTaskRunnable;
import app.util2.AppUtils;

/**
 * An instance never changes its stage once built, because both fields are final. Moving on means
 * building a new instance with another stepId and handing it to moveToStep.
 */
public final class NeckCalibrationStep extends CalibrationStep {
    /**
     * Owns every view, delayed message and the calibrationManager that this step touches. Each
     * overridden method copies it into a local before switching.
     */
    public final NeckCalibrationActivity activity;
    /**
     * Selects the branch in every switch. Values 0 to 7 have their own cases. Any other value,
     * including the 8 built after ordinal 3, gets the ready-to-start handling in applyStepUi and
     * handleMessage and does nothing in resetStep.
     */
    public final int stepId;

    public NeckCalibrationStep(NeckCalibrationActivity activity, int stepId) {
        // The value 11 passed to the superclass is the same for every instance, whatever its
        // stepId.
        super(11, activity);
        this.stepId = stepId;
        this.activity = activity;
    }

    @Override
    public final void applyStepUi() {
        NeckCalibrationActivity activity = this.activity;
        switch (stepId) {
            // Reached for any stepId other than 0 to 7, including the stage 8 that handleMessage
            // builds after ordinal 3. That path therefore returns to the start screen with the
            // error state cleared.
            default:
                /* StepReadyToStart */
                AppLog.log("Piano_NeckCalibrationActivity", "1. StepReadyToStart");
                activity.frameDescription.setVisibility(View.VISIBLE);
                activity.frameProgress.setVisibility(View.INVISIBLE);
                activity.startButton.setText(StringIds.button_start);
                activity.startButton.setVisibility(View.VISIBLE);
                // Only the failure stages 0 and 4 pass true here; every other stage clears the
                // error state.
                NeckCalibrationActivity.setError(activity, false);
                break;
            case 0:
                /* StepFrontCalibrationFailure */
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.textProgress.setText(StringIds.couldnt_calibrate_earbuds);
                activity.textProgressGuide.setText(StringIds.neck_earbud_calibration_description_03);
                // Failure stages fill the bar with 1000, while the working stages reset it to 0.
                activity.progressBar.setProgress(1000);
                activity.startButton.setText(StringIds.try_again);
                activity.startButton.setVisibility(View.VISIBLE);
                NeckCalibrationActivity.setError(activity, true);
                break;
            case 1:
                /* StepCalibrating */
                AppLog.log("Piano_NeckCalibrationActivity", "2. StepCalibrating");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.textProgress.setText(StringIds.ready);

                // Stage 1 hides the guide line and stage 2 sets it and makes it visible again.
                // Each stage therefore sets this visibility itself instead of relying on the stage
                // before it.
                activity.textProgressGuide.setVisibility(View.GONE);

                activity.progressBar.setProgress(0);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.setError(activity, false);
                // The delayed task is posted on a new Handler bound to the calling thread's
                // looper, not through activity.sendDelayedMessage. The runnable receives 7 and
                // this step instance.
                new Handler().postDelayed(new DelayedTaskRunnable(7, this), 1000L);
                break;
            case 2:
                /* StepFrontCalibration */
                AppLog.log("Piano_NeckCalibrationActivity", "3. StepFrontCalibration");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.textProgress.setText(StringIds.calibrating_your_earbuds);
                activity.textProgressGuide.setText(
                        activity.getResources().getQuantityString(Strings.neck_earbud_calibration_description_02, 10, Integer.valueOf(10)));
                activity.textProgressGuide.setVisibility(View.VISIBLE);
                activity.progressBar.setProgress(0);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.setError(activity, false);

                AppLog.log("Piano_NeckCalibrationActivity", "startFrontCalibration()");
                // The front pass starts by sending what 1 to the worker's Handler. If the holder
                // or its Handler is null, nothing is sent, but the 30-second delayed message and
                // calibrationStep below are still set.
                HandlerHolder calibrationWorker = activity.calibrationManager.handler;
                if (calibrationWorker != null) {
                    AppUtils.logDebug("hpt_Calibrator", "CalibrationFrontModeStart");
                    Handler handler = calibrationWorker.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }

                activity.sendDelayedMessage(8, 30000L);
                // calibrationStep is 2 during the front pass and 3 during the neck-motion pass. It
                // is written only in these two stages.
                activity.calibrationStep = 2;
                break;
            case 3:
                /* StepFrontCalibrationComplete */
                AppLog.log("Piano_NeckCalibrationActivity", "4. StepFrontCalibration");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                // The title joins the calibrated text and the one_half string formatted with 1 and
                // 2, separated by a space. Stage 5 builds the same pair with 2 and 2.
                String text = activity.getString(StringIds.earbuds_calibrated) + " " + activity.getString(StringIds.one_half, 1, 2);
                activity.textProgress.setText(text);

                activity.textProgressGuide.setVisibility(View.GONE);

                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.setError(activity, false);
                // Stage 3 shows no button and schedules message 3 one second later. It moves on
                // only when handleMessage sees ordinal 2, which leads to stage 6 and sends what 9
                // to the worker.
                activity.sendDelayedMessage(3, 1000L);
                break;
            case 4:
                /* StepNeckMotionCalibrationFailure */
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.textProgress.setText(StringIds.couldnt_calibrate_earbuds);
                // Differs from stage 0 only in the guide text and in where a retry enters: stage 7
                // instead of stage 2.
                activity.textProgressGuide.setText(StringIds.neck_earbud_calibration_description_07);
                activity.progressBar.setProgress(1000);
                activity.startButton.setText(StringIds.try_again);
                activity.startButton.setVisibility(View.VISIBLE);
                NeckCalibrationActivity.setError(activity, true);
                break;
            case 5:
                /* StepNeckMotionCalibrationComplete */
                AppLog.log("Piano_NeckCalibrationActivity", "7. StepNeckMotionCalibrationComplete");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                String text2 = activity.getString(StringIds.earbuds_calibrated) + " " + activity.getString(StringIds.one_half, 2, 2);
                activity.textProgress.setText(text2);
                activity.textProgressGuide.setText(StringIds.check_how_to_tap_success5);

                activity.progressBar.setProgress(1000);
                activity.startButton.setVisibility(View.VISIBLE);
                activity.startButton.setText(StringIds.button_done);
                NeckCalibrationActivity.setError(activity, false);
                // The same success text shown in the guide line is also passed to
                // setErrorStatusIcon.
                NeckCalibrationActivity.setErrorStatusIcon(activity, activity.appContext.getString(StringIds.check_how_to_tap_success5));
                break;
            case 6:
                /* StepNeckMotionModeCalibrationReady */
                AppLog.log("Piano_NeckCalibrationActivity", "5. StepNeckMotionModeCalibration");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.textProgress.setText(StringIds.ready);

                activity.textProgressGuide.setVisibility(View.GONE);

                // The neck-motion stages 6 and 7 call refreshDrawableState before resetting the
                // bar; the front stages do not.
                activity.progressBar.refreshDrawableState();
                activity.progressBar.setProgress(0);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.setError(activity, false);
                // Like stage 3, this schedules message 3 after one second. In this stage,
                // handleMessage moves to stage 7 on ordinal 2.
                activity.sendDelayedMessage(3, 1000L);
                break;
            case 7:
                /* StepNeckMotionCalibrationProgress */
                AppLog.log("Piano_NeckCalibrationActivity", "6. StepNeckMotionModeCalibration");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.textProgress.setText(StringIds.calibrating_your_earbuds);
                activity.textProgressGuide.setText(StringIds.neck_earbud_calibration_description_05);
                activity.textProgressGuide.setVisibility(View.VISIBLE);
                activity.progressBar.refreshDrawableState();
                activity.progressBar.setProgress(0);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.setError(activity, false);

                AppLog.log("Piano_NeckCalibrationActivity", "startNeckMotionCalibration()");
                // Starts the neck-motion pass with what 3, under the same null guards as the front
                // pass, and arms the same 30-second delayed message whether or not anything was
                // sent.
                HandlerHolder calibrationWorker2 = activity.calibrationManager.handler;
                if (calibrationWorker2 != null) {
                    AppUtils.logDebug("hpt_Calibrator", "CalibrationNeckMotionModeStart");
                    Handler handler = calibrationWorker2.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(3);
                    }
                }
                activity.sendDelayedMessage(8, 30000L);
                activity.calibrationStep = 3;
                break;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        NeckCalibrationActivity activity = this.activity;
        switch (stepId) {
            default:
                int messageId = NeckCalibrationActivity.getMessageType(activity, message);
                // The ready stage handles only ordinal 0. Everything else, back included, goes to
                // the superclass.
                if (ArrayUtils.ordinal(messageId) == 0) {
                    // Both earbuds must be connected and worn before calibrating
                    CoreService2 coreService = Application.coreService;
                    EarBudsBatteryInfo earBudsBatteryInfo = coreService.earBudsBatteryInfo;
                    boolean bothEarbudsWorn = false;
                    // In-ear (wear) detection must be on and both wear states must equal 1. Any
                    // other value, including a disconnected service, blocks the start.
                    if (coreService.isConnected() && earBudsBatteryInfo.inEarDetectionForCalls && earBudsBatteryInfo.wearingStateLeft == 1 && earBudsBatteryInfo.wearingStateRight == 1) {
                        bothEarbudsWorn = true;
                    }
                    if (bothEarbudsWorn) {
                        // The step change comes before startCalibration, which runs only if the
                        // manager already has a listener. In either case the screen moves to stage
                        // 1 and the event is sent.
                        NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 1));
                        CalibratorListener calibratorListener = activity.calibrationManager.listener;
                        if (calibratorListener != null) {
                            activity.calibrationManager.startCalibration();
                        }
                        CommonUtil.sendEvent2("SET146", "SET011", null, null);
                        return true;
                    } else {
                        // A failed wear check still consumes the message, so the superclass never
                        // sees it and the stage stays the same.
                        SupportUtils.showToast(activity, StringIds.put_in_both_of_your_earbuds_to_continue);
                        return true;
                    }
                }
                return super.handleMessage(message);
            case 0:
                int messageId9 = NeckCalibrationActivity.getMessageType(activity, message);
                int ordinal0 = ArrayUtils.ordinal(messageId9);
                // Retrying from the front failure goes straight to stage 2, skipping stage 1 and
                // its one-second delayed task.
                if (ordinal0 == 0) {
                    NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 2));
                    CommonUtil.sendEvent2("SET147", "SET012", null, null);
                    return true;
                } else if (ordinal0 == 1) {
                    AppLog.log("Piano_NeckCalibrationActivity", "ON_BACK_PRESSED");
                    activity.calibrationManager.stopCalibration();
                    NeckCalibrationActivity.handleBackPressed(activity);
                    return true;
                } else if (ordinal0 != 4) {
                    return super.handleMessage(message);
                } else {
                    AppLog.log("Piano_NeckCalibrationActivity", "STOP_CALIBRATING");
                    activity.finish();
                    return true;
                }
            case 1:
                int messageId5 = NeckCalibrationActivity.getMessageType(activity, message);
                int ordinal1 = ArrayUtils.ordinal(messageId5);
                // Stage 1 advances to the front pass only on ordinal 2.
                if (ordinal1 == 1) {
                    AppLog.log("Piano_NeckCalibrationActivity", "ON_BACK_PRESSED");
                    activity.calibrationManager.stopCalibration();
                    NeckCalibrationActivity.handleBackPressed(activity);
                    return true;
                } else if (ordinal1 == 2) {
                    AppLog.log("Piano_NeckCalibrationActivity", "NEXT_STEP");
                    NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 2));
                    return true;
                } else if (ordinal1 != 4) {
                    return super.handleMessage(message);
                } else {
                    AppLog.log("Piano_NeckCalibrationActivity", "STOP_CALIBRATING");
                    activity.finish();
                    return true;
                }
            case 2:
                int messageId8 = NeckCalibrationActivity.getMessageType(activity, message);
                int ordinal2 = ArrayUtils.ordinal(messageId8);
                if (ordinal2 == 1) {
                    AppLog.log("Piano_NeckCalibrationActivity", "ON_BACK_PRESSED");
                    activity.calibrationManager.stopCalibration();
                    NeckCalibrationActivity.handleBackPressed(activity);
                    return true;
                } else if (ordinal2 == 3) {
                    AppLog.log("Piano_NeckCalibrationActivity", "calibratorAnimatorStop()");
                    if (activity.calibratorAnimator != null) {
                        activity.calibratorAnimator.cancel();
                    }
                    NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 8));
                    return true;
                } else if (ordinal2 == 4) {
                    AppLog.log("Piano_NeckCalibrationActivity", "STOP_CALIBRATING");
                    activity.finish();
                    return true;
                } else if (ordinal2 == 5) {
                    AppLog.log("Piano_NeckCalibrationActivity", "CALLBACK_ON_NECK_CAL_COMPLETED");
                    // On completion, the step changes first and clearMessages runs afterwards. In
                    // the failure branch below, the order is reversed.
                    NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 3));
                    activity.clearMessages();
                    return true;
                } else if (ordinal2 != 6) {
                    if (ordinal2 != 7) {
                        return super.handleMessage(message);
                    } else {
                        // A timeout calls cancelCalibration instead of clearMessages, then shows
                        // failure stage 0.
                        AppLog.log("Piano_NeckCalibrationActivity", "ON_NECK_CAL_TIMEOUT");
                        activity.cancelCalibration();
                        NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 0));
                        return true;
                    }
                } else {
                    // Ordinal 6, logged as gyro not ready or neck calibration failed, also ends in
                    // failure stage 0.
                    AppLog.log("Piano_NeckCalibrationActivity", "CALLBACK_ON_GYRO_CAL_NOT_READY || CALLBACK_ON_NECK_CAL_FAILED");
                    activity.clearMessages();
                    NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 0));
                    return true;
                }
            case 3:
                int messageId3 = NeckCalibrationActivity.getMessageType(activity, message);
                int ordinal3 = ArrayUtils.ordinal(messageId3);
                // Stage 3 handles back without logging.
                if (ordinal3 == 1) {
                    activity.calibrationManager.stopCalibration();
                    NeckCalibrationActivity.handleBackPressed(activity);
                    return true;
                } else if (ordinal3 != 2) {
                    if (ordinal3 != 4) {
                        return super.handleMessage(message);
                    } else {
                        AppLog.log("Piano_NeckCalibrationActivity", "STOP_CALIBRATING");
                        activity.finish();
                        return true;
                    }
                } else {
                    // The move to stage 6 comes before what 9 is sent to the worker, and that
                    // message is skipped if the holder or its Handler is null.
                    NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 6));
                    HandlerHolder calibrationWorker3 = activity.calibrationManager.handler;
                    if (calibrationWorker3 != null) {
                        Handler handler = calibrationWorker3.handler;
                        if (handler != null) {
                            handler.sendEmptyMessage(9);
                        }
                    }
                    return true;
                }
            case 4:
                int messageId6 = NeckCalibrationActivity.getMessageType(activity, message);
                int ordinal4 = ArrayUtils.ordinal(messageId6);
                // Retrying from the neck-motion failure goes straight to stage 7, skipping the
                // ready stage 6, and sends its own event pair.
                if (ordinal4 == 0) {
                    NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 7));
                    CommonUtil.sendEvent2("SET148", "SET013", null, null);
                    return true;
                } else if (ordinal4 != 1) {
                    if (ordinal4 != 4) {
                        return super.handleMessage(message);
                    } else {
                        activity.finish();
                        return true;
                    }
                } else {
                    activity.calibrationManager.stopCalibration();
                    NeckCalibrationActivity.handleBackPressed(activity);
                    return true;
                }
            case 5:
                int messageId7 = NeckCalibrationActivity.getMessageType(activity, message);
                int ordinal5 = ArrayUtils.ordinal(messageId7);
                // The done path sends the event, sends what 10 to the worker if its Handler
                // exists, sets result -1 (Activity.RESULT_OK), clears messages and finishes. This
                // is the only branch that sets a result.
                if (ordinal5 == 0) {
                    CommonUtil.sendEvent2("SET149", "SET014", null, null);
                    HandlerHolder calibrationWorker5 = activity.calibrationManager.handler;
                    if (calibrationWorker5 != null) {
                        Handler handler = calibrationWorker5.handler;
                        if (handler != null) {
                            handler.sendEmptyMessage(10);
                        }
                    }
                    activity.setResult(-1);
                    activity.clearMessages();
                    activity.finish();
                    return true;
                } else if (ordinal5 != 1) {
                    if (ordinal5 != 4) {
                        return super.handleMessage(message);
                    } else {
                        AppLog.log("Piano_NeckCalibrationActivity", "STOP_CALIBRATING");
                        activity.finish();
                        return true;
                    }
                } else {
                    activity.calibrationManager.stopCalibration();
                    NeckCalibrationActivity.handleBackPressed(activity);
                    return true;
                }
            case 6:
                int messageId4 = NeckCalibrationActivity.getMessageType(activity, message);
                int ordinal6 = ArrayUtils.ordinal(messageId4);
                if (ordinal6 == 1) {
                    activity.calibrationManager.stopCalibration();
                    NeckCalibrationActivity.handleBackPressed(activity);
                    return true;
                } else if (ordinal6 == 2) {
                    AppLog.log("Piano_NeckCalibrationActivity", "NEXT_STEP");
                    NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 7));
                    return true;
                } else if (ordinal6 != 4) {
                    return super.handleMessage(message);
                } else {
                    AppLog.log("Piano_NeckCalibrationActivity", "STOP_CALIBRATING");
                    activity.finish();
                    return true;
                }
            case 7:
                int messageId2 = NeckCalibrationActivity.getMessageType(activity, message);
                // Stage 7 mirrors stage 2 for the neck-motion outcomes: completion goes to stage
                // 5, and failure or timeout goes to stage 4. Ordinal 2 is passed to the superclass
                // here.
                switch (ArrayUtils.ordinal(messageId2)) {
                    case 1:
                        AppLog.log("Piano_NeckCalibrationActivity", "ON_BACK_PRESSED");
                        activity.calibrationManager.stopCalibration();
                        NeckCalibrationActivity.handleBackPressed(activity);
                        return true;
                    case 2:
                    default:
                        return super.handleMessage(message);
                    case 3:
                        AppLog.log("Piano_NeckCalibrationActivity", "calibratorAnimatorStop()");
                        if (activity.calibratorAnimator != null) {
                            activity.calibratorAnimator.cancel();
                        }
                        NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 8));
                        return true;
                    case 4:
                        AppLog.log("Piano_NeckCalibrationActivity", "STOP_CALIBRATING");
                        activity.finish();
                        return true;
                    case 5:
                        AppLog.log("Piano_NeckCalibrationActivity", "CALLBACK_ON_NECK_CAL_COMPLETED");
                        NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 5));
                        activity.clearMessages();
                        return true;
                    case 6:
                        AppLog.log("Piano_NeckCalibrationActivity", "CALLBACK_ON_GYRO_CAL_NOT_READY || CALLBACK_ON_NECK_CAL_FAILED");
                        activity.clearMessages();
                        NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 4));
                        return true;
                    case 7:
                        AppLog.log("Piano_NeckCalibrationActivity", "ON_NECK_CAL_TIMEOUT");
                        activity.cancelCalibration();
                        NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 4));
                        return true;
                    // Ordinal 8 is handled only in this stage and does not change the stage. It
                    // swaps the guide text, animates the progress to 100 and sets the status icon
                    // with the same text.
                    case 8:
                        activity.textProgressGuide.setText(StringIds.neck_earbud_calibration_description_06);
                        NeckCalibrationActivity.animateProgress(activity, 100);
                        NeckCalibrationActivity.setErrorStatusIcon(activity, activity.appContext.getString(StringIds.neck_earbud_calibration_description_06));
                        return true;
                }
        }
    }

    @Override
    public final void resetStep() {
        NeckCalibrationActivity activity = this.activity;
        switch (stepId) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                NeckCalibrationActivity.onStepExit(activity);
                return;
            default:
                return;
        }
    }
}
