/*
 * Routes each broadcast to the object in target, choosing the handling by the kind fixed at
 * construction. The targets include activities, charging, battery and storage trackers, widget and
 * quick-panel managers, FMM status, FOTA, Bluetooth logging and Firebase sync helpers. onReceive
 * switches on kind, casts target to the type that kind expects and then usually switches on the
 * intent action. Kinds 22 to 28 and the default case hand off to the private helpers above it,
 * which do the same for one activity each. Most branches read Application.coreService.deviceStatus
 * and change fields on target, and registerConnectivityReceiver pairs with kinds 3 and 4, which
 * unregister and clear target.
 */
package app.receiver;

import android.content.res.Configuration;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDeviceInfoActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDumpLogActivity;
import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;
import com.samsung.accessory.obsato.module.advancedfeature.AdvancedFeatureActivity;
import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;
import com.samsung.accessory.obsato.module.mainmenu.BixbyVoiceWakeUpActivity;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.obsato.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.mainmenu.GamingModeActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import accessory.core.BudsLogManager;
import accessory.core.CoreService2;
import accessory.core.FotaTransferManagerModel;
import app.budslog.BudsLogWriter;
import common.LogUtil;
import androidx.work.Logger;
import strings.ArrayUtils;
import app.core.DispatchHolder;
import app.device.WallpaperColorTask;
import app.ralvavio.RalvaVioDialogListener;
import app.findmy.FindMyEarbuds;
import app.fmm.FmmDeviceStatusReceiver;
import app.fota.FotaStateManager;
import app.fota.FotaState;
import logging.AppLog;
import app.mainmenu.FitTestState;
import app.mainmenu.NeckCalibrationStep;
import app.piano.PianoUtil;
import app.piano.dispatch.NotificationTtsCore;
import androidx.core.content.pm.PackageInfoCompat;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.elsanor.PianoHelper;
import app.selloff.DeviceUtils;
import app.setup.base.ConnectionActivity;
import app.startup.DeviceConnectionRegistrar;
import app.stub.Failures;
import app.support.SupportUtils;
import app.sync.BackgroundSyncTask;
import app.tracker.BatteryLevelTracker;
import app.tracker.BroadcastStateTracker;
import app.tracker.ChargingStateTracker;
import app.tracker.StorageStateTracker;
import app.ui.UiUtil;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.darkmode.DarkModeManager;
import buds.controller.BudsControllerMessengerManager;
import buds.controller.BudsControllerQuickPanelManager;
import database.DeviceFilter;
import earbud.info.EarBudsBatteryInfo;
import routine.RoutineQueue;
import widget.update.WidgetUtils;

/**
 * Each instance serves one kind for its whole life because kind is final. target is the only
 * mutable field, and only kinds 3 and 4 change it, by clearing it after they unregister.
 */
public final class ActionReceiver extends BroadcastReceiver {
    // Selects which owner's broadcast handling this receiver performs.
    public final int kind;
    /**
     * Owner object whose type depends on kind. onReceive casts it without checking, so a target of
     * the wrong type fails with ClassCastException on the first broadcast. Once kinds 3 or 4 set
     * it to null, their null check turns any later delivery into a no-op.
     */
    public Object target;

    /**
     * Both constructors only store their two arguments. They differ in argument order and in the
     * declared type of the target parameter.
     */
    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The Runnable is stored as target unchanged. onReceive then casts it to whatever type kind
     * selects, so it must also be an instance of that type.
     */
    public ActionReceiver(Runnable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kind 22 for RalvaVioActivity. The action must be non-null, because a switch on a
     * null String throws NullPointerException. Only state 1 is reset when an earbud comes out.
     * State 1 and state 3 react differently to calls, and every other state ignores these
     * broadcasts.
     */
    private void onRalvaVioReceive(Intent intent) {
        AppLog.log("Piano_RalvaVioActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        switch (action) {
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED": {
                // deviceStatus is read again on every broadcast. The test needs both wearingLeft
                // and wearingRight, so taking out either earbud counts as not worn.
                EarBudsBatteryInfo status = Application.coreService.deviceStatus;
                // Example: left worn and right not worn makes the condition true. If mCurrentState
                // is 1, the snackbar shows, the sound stops and the test resets. In any other
                // state nothing happens.
                if (!(status.wearingLeft && status.wearingRight)) {
                    RalvaVioActivity activity = (RalvaVioActivity) target;
                    if (activity.mCurrentState == 1) {
                        PianoUtil.showSnackbar(activity, StringIds.put_your_earbuds_in_to_start);
                        activity.stopTestSound();
                        RalvaVioActivity.resetTest(activity);
                    }
                }
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED": {
                RalvaVioActivity activity = (RalvaVioActivity) target;
                // In state 1 a call shows the start message, stops the sound and resets, and the
                // break skips the second check. In state 3 a different message shows and only the
                // sound stops, so mCurrentState stays 3. When no call is active, both checks fail
                // and the broadcast is ignored.
                if (DeviceUtils.isInCall() && activity.mCurrentState == 1) {
                    PianoUtil.showSnackbar(activity, StringIds.can_t_start_during_call);
                    activity.stopTestSound();
                    RalvaVioActivity.resetTest(activity);
                    break;
                }
                if (DeviceUtils.isInCall() && activity.mCurrentState == 3) {
                    PianoUtil.showSnackbar(activity, StringIds.can_t_play_during_call);
                    activity.stopTestSound();
                }
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT": {
                RalvaVioActivity activity = (RalvaVioActivity) target;
                // Pending mDelayHandler callbacks and messages are dropped before
                // sendFitTestState(false), so nothing queued on that handler can fire after the
                // fit result has been handled.
                activity.mDelayHandler.removeCallbacksAndMessages(null);
                activity.sendFitTestState(false);
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS": {
                RalvaVioActivity ralvaVioActivity = (RalvaVioActivity) target;
                // All pending handler work is removed before the result is applied. Too much noise
                // wins over the EQ values. State 3 needs the earbuds to report the fitting done;
                // otherwise state 2.
                ralvaVioActivity.mHandler.removeCallbacksAndMessages(null);
                EarBudsBatteryInfo status = Application.coreService.deviceStatus;
                if (status.fittingFlag) {
                    // On the noise path mCurrentState and the shown state are left as they were.
                    // Only the dialog appears, and its OK button is wired to
                    // RalvaVioDialogListener with the activity and 0.
                    AlertDialogBuilder builder = new AlertDialogBuilder(ralvaVioActivity);
                    builder.params.title = Application.instance.getString(StringIds.noise_detect_dialog_title);
                    builder.params.message = Application.instance.getString(StringIds.there_is_too_much_noise);
                    builder.setPositiveButton(Application.instance.getString(StringIds.ok),
                            new RalvaVioDialogListener(ralvaVioActivity, 0));
                    builder.show();
                    break;
                }
                if (status.fittingActive) {
                    ralvaVioActivity.mCurrentState = 3;
                    ralvaVioActivity.showState(3);
                    break;
                }
                ralvaVioActivity.mCurrentState = 2;
                ralvaVioActivity.showState(2);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Handles kind 23 for DallaLinActivity. The activity closes when either earbud is out or when
     * a call is active. A message shows only in the call case. The action must be non-null for the
     * switch.
     */
    private void onDallaLinReceive(Intent intent) {
        AppLog.log("Piano_DallaLinActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        switch (action) {
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED": {
                EarBudsBatteryInfo status = Application.coreService.deviceStatus;
                // This is the same wear test as the other handlers, written the other way round.
                // If either earbud is not worn, the activity finishes without a message.
                if (!status.wearingLeft || !status.wearingRight) {
                    ((DallaLinActivity) target).finish();
                }
                break;
            }
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                // Both call and SCO broadcasts check DeviceUtils.isInCall again. A broadcast
                // reporting that a call has ended therefore does nothing.
                if (DeviceUtils.isInCall()) {
                    SupportUtils.showMessage((DallaLinActivity) target, StringIds.cant_auto_adjust_sound_during_a_call);
                    ((DallaLinActivity) target).finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles kind 25. Only EQUALIZER_TYPE_UPDATED leads to updateUi. A null action or any other
     * action is logged and ignored.
     */
    private void onEqualizerReceive(Context context, Intent intent) {
        AppLog.log("Piano_EqualizerActivity", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
        String action = intent.getAction();
        // The integer comparison is only a quick filter before equals. The equals call on the full
        // action string decides the match, so two strings with the same hash cannot both pass.
        if (action != null && action.hashCode() == -350330997 && action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")) {
            Log.i("Piano_EqualizerActivity", "ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
            ((EqualizerActivity) target).updateUi();
        }
    }

    /**
     * Handles kind 26 for FindMyEarbudsActivity. Status, mute and finding updates refresh their
     * part of the screen and return. Only the two disconnect actions fall out of the switch into
     * the code after it. A null action is ignored.
     */
    private void onFindMyEarbudsReceive(Context context, Intent intent) {
        AppLog.log("Piano_FindMyEarbudsActivity", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
        String action = intent.getAction();
        if (action != null) {
            FindMyEarbudsActivity findMyEarbudsActivity = (FindMyEarbudsActivity) target;
            switch (action) {
                // A status update refreshes connection state first and mute state second, because
                // both can change together.
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    findMyEarbudsActivity.updateConnectionState();
                    findMyEarbudsActivity.updateMuteState();
                    return;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED":
                    findMyEarbudsActivity.updateMuteState();
                    return;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED":
                    findMyEarbudsActivity.updateFindingState();
                    return;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    // Every other case returns, but this break leads to the snackbar-and-finish
                    // path below the switch.
                    break;
                default:
                    return;
            }
            // The snackbar shows only while FindMyEarbuds.activityVisible is set, and
            // DeviceUtils.isTablet picks the tablet or phone message. finish runs in both cases,
            // so a disconnect always closes the screen.
            if (FindMyEarbuds.activityVisible) {
                PianoUtil.showSnackbar(findMyEarbudsActivity,
                        DeviceUtils.isTablet() ? StringIds.settings_find_my_gear_disconnected_toast_tablet
                                : StringIds.settings_find_my_gear_disconnected_toast);
            }
            Log.w("Piano_FindMyEarbudsActivity", "CoreService.ACTION_DEVICE_DISCONNECTED -> finish()");
            findMyEarbudsActivity.finish();
        }
    }

    /**
     * Handles kind 27 using FitTestActivity.state. Call and SCO actions break to the in-call check
     * after the switch, and every other case returns from inside it. A null action is ignored.
     */
    private void onFitTestReceive(Context context, Intent intent) {
        AppLog.log("Piano_FitTestActivity", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
        String action = intent.getAction();
        if (action != null) {
            FitTestActivity fitTestActivity = (FitTestActivity) target;
            switch (action) {
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED": {
                    // In READY only the ear status display refreshes. In CHECKING the state drops
                    // back to READY if either earbud is out. Any other state ignores status
                    // updates.
                    FitTestState state = fitTestActivity.state;
                    if (state == FitTestState.READY) {
                        fitTestActivity.updateEarStatus();
                        return;
                    }
                    if (state == FitTestState.CHECKING) {
                        EarBudsBatteryInfo earBudsBatteryInfoObj = Application.coreService.deviceStatus;
                        if (!earBudsBatteryInfoObj.wearingLeft || !earBudsBatteryInfoObj.wearingRight) {
                            fitTestActivity.updateState(FitTestState.READY);
                            return;
                        }
                    }
                    return;
                }
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                    // Falls through to the in-call check after the switch, which acts only during
                    // CHECKING.
                    break;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    fitTestActivity.finish();
                    return;
                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT": {
                    FitTestState state = fitTestActivity.state;
                    // A fit result that arrives outside CHECKING is logged with the current state
                    // and ignored, so a late result cannot move the screen.
                    if (state != FitTestState.CHECKING) {
                        AppLog.log("Piano_FitTestActivity", "is not checking.. state : " + state);
                        return;
                    }
                    ValueAnimator animator = fitTestActivity.getProgressAnimator();
                    // A result that arrives while the animation runs is parked in isCheckingFit
                    // instead of being handled now.
                    if (animator != null) {
                        Intrinsics.checkNotNull(animator);
                        if (animator.isRunning()) {
                            fitTestActivity.setCheckingFit(true);
                            return;
                        }
                    }
                    // All pending timeOutHandler work is removed first, so nothing queued there
                    // runs after the result is handled here.
                    fitTestActivity.getTimeOutHandler().removeCallbacksAndMessages(null);
                    // After the handler is cleared, the result goes through the companion's
                    // handleTimeout with the activity. This is the only call this receiver makes
                    // when a result is accepted.
                    FitTestActivity.Companion.handleTimeout(fitTestActivity);
                    return;
                }
                default:
                    return;
            }
            // Reached only from call or SCO broadcasts. An active call during CHECKING shows the
            // message and moves on through showNextState. Any other state, or no call, changes
            // nothing.
            if (DeviceUtils.isInCall() && fitTestActivity.state == FitTestState.CHECKING) {
                PianoUtil.showSnackbar(fitTestActivity, StringIds.cant_check_fit_during_call);
                fitTestActivity.showNextState();
            }
        }
    }

    /**
     * Handles kind 28. The action must be non-null because equals is called on it. A gaming-mode
     * update syncs the switch with settings. A UHQ change turns the switch off and disables it
     * while UHQ is on, and re-enables it and restores the stored value when UHQ is off.
     */
    private void onGamingModeReceive(Intent intent) {
        AppLog.log("Piano_GamingModeActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        GamingModeActivity activity = (GamingModeActivity) target;
        if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED")) {
            // pendingChange is set before setChecked, so the flag is already true when the
            // switch's checked state changes from this code rather than from the user.
            activity.pendingChange = true;
            activity.switchBar.setChecked(activity.settings.gamingMode);
        } else if (action.equals("com.samsung.accessory.obsato.common.bluetooth.action.SSC_UHQ_ENABLED_STATE_CHANGED")) {
            // With UHQ on, the switch shows off whatever settings.gamingMode holds. The status log
            // still reports the stored setting as "1" or "0", not the switch position.
            if (status.AppLog.isUhqEnabled()) {
                activity.switchBar.setChecked(false);
                UiUtil.setViewEnabledState(activity.switchBar, false);
                activity.switchBar.setEnabled(false);
                UiUtil.sendStatusLog("2339", activity.settings.gamingMode ? "1" : "0");
            } else {
                activity.switchBar.setChecked(activity.settings.gamingMode);
                UiUtil.setViewEnabledState(activity.switchBar, true);
                activity.switchBar.setEnabled(true);
                UiUtil.sendStatusLog("2339", activity.settings.gamingMode ? "1" : "0");
            }
        }
    }

    /**
     * Handles the default kind, which is every kind with no case of its own. Only STATUS_UPDATED
     * is handled, and only when an earbud is out and calibrationStep compares greater than 1. The
     * action must be non-null.
     */
    private void onNeckCalibrationReceive(Intent intent) {
        AppLog.log("Piano_NeckCalibrationActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
            NeckCalibrationActivity activity = (NeckCalibrationActivity) target;
            EarBudsBatteryInfo status = Application.coreService.deviceStatus;
            // Example: with calibrationStep at 2 and the right earbud removed, front calibration
            // is force-stopped. At step 3 or higher, neck-motion calibration is stopped instead.
            // At step 1 or below, or with both earbuds worn, nothing happens.
            if (!(status.wearingLeft && status.wearingRight) && ArrayUtils.compare(activity.calibrationStep, 1) > 0) {
                if (ArrayUtils.compare(activity.calibrationStep, 2) == 0) {
                    AppLog.log("Piano_NeckCalibrationActivity", "forceStopFrontCalibration");
                    activity.calibrationManager.forceStopFrontCalibration();
                } else {
                    AppLog.log("Piano_NeckCalibrationActivity", "forceStopNeckMotionCalibration");
                    activity.calibrationManager.forceStopNeckMotionCalibration();
                }
                SupportUtils.showMessage(activity, StringIds.put_in_both_of_your_earbuds_to_continue);
                AppLog.log("Piano_NeckCalibrationActivity", "stopTTS()");
                // TTS stops before the screen moves to step 8, and calibrationStep is then set
                // back to 1. With the step at 1, later status updates fail the greater-than-1
                // test, so this stop path runs once per calibration round.
                activity.ttsManager.stop(false);
                NeckCalibrationActivity.moveToStep(activity, new NeckCalibrationStep(activity, 8));
                activity.calibrationStep = 1;
            }
        }
    }

    /**
     * Registers this receiver for CONNECTIVITY_CHANGE on the context of a BackgroundSyncTask
     * target. Kind 3 logs under the FirebaseInstanceId tag and every other kind under
     * FirebaseMessaging. The registration is the same in both. The matching unregister happens in
     * onReceive kinds 3 and 4 once a device is connected.
     */
    public final void registerConnectivityReceiver() {
        switch (this.kind) {
            case 3: {
                // Level 3 is Log.DEBUG, so the debug line is written only when the tag allows
                // debug logging. The registration below runs either way.
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    Log.d("FirebaseInstanceId", "Connectivity change received registered");
                }
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                ((BackgroundSyncTask) this.target).getContext().registerReceiver(this, filter);
                return;
            }
            default: {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Connectivity change received registered");
                }
                IntentFilter messagingFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                ((BackgroundSyncTask) this.target).getContext().registerReceiver(this, messagingFilter);
                return;
            }
        }
    }

    /**
     * Dispatches on kind. Each case casts target to the owner type for that kind and returns, so
     * one handler runs per broadcast. Most cases read intent.getAction() and ignore actions they
     * do not list.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            // Kind 0 ignores the intent entirely and calls handle on the target for every
            // broadcast it receives.
            case 0:
                ((ChangeHandler) this.target).handle();
                return;
            // Kind 1 serves three tracker types chosen by trackerType: 0 for charging, 1 for
            // battery level and any other value for storage. Each maps its broadcasts to
            // setState(TRUE) or setState(FALSE) and ignores other actions without changing state.
            case 1: {
                BroadcastStateTracker tracker = (BroadcastStateTracker) this.target;
                switch (tracker.trackerType) {
                    case 0: {
                        String action = intent.getAction();
                        // A null action leaves the tracker state unchanged and skips the debug
                        // log.
                        if (action == null) {
                            break;
                        }
                        Logger.get().debug(ChargingStateTracker.TAG, "Received ".concat(action));
                        switch (action) {
                            // Power disconnected or DISCHARGING gives FALSE, and CHARGING or power
                            // connected gives TRUE. Example: ACTION_POWER_CONNECTED results in
                            // setState(Boolean.TRUE).
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            case "android.os.action.DISCHARGING":
                                tracker.setState(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                tracker.setState(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        Logger.get().debug(BatteryLevelTracker.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            // BATTERY_OKAY gives TRUE and BATTERY_LOW gives FALSE, so TRUE means
                            // the battery is not low.
                            if (action.equals("android.intent.action.BATTERY_OKAY")) {
                                tracker.setState(Boolean.TRUE);
                            } else if (action.equals("android.intent.action.BATTERY_LOW")) {
                                tracker.setState(Boolean.FALSE);
                            }
                        }
                        break;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        Logger.get().debug(StorageStateTracker.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            // DEVICE_STORAGE_LOW gives FALSE and DEVICE_STORAGE_OK gives TRUE, so
                            // TRUE means storage is not low.
                            if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                tracker.setState(Boolean.FALSE);
                            } else if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                tracker.setState(Boolean.TRUE);
                            }
                        }
                        break;
                    }
                }
                return;
            }
            // Kind 2 passes target to Failures.raise. This case never returns normally.
            case 2:
                Failures.raise(this.target);
                throw null;
            // Kind 3 acts once. When a connectivity change arrives and the sync task reports a
            // connected device, FirebaseMessaging.getToken is called, the receiver is unregistered
            // and target is cleared. A null target, or no connected device yet, leaves the
            // registration in place until the next change.
            case 3: {
                BackgroundSyncTask syncTask = (BackgroundSyncTask) this.target;
                if (syncTask != null && syncTask.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.");
                    }
                    FirebaseMessaging.getInstance().getToken();
                    syncTask.getContext().unregisterReceiver(this);
                    // With target cleared, a broadcast already queued before the unregister
                    // reaches the null check and does nothing. This also keeps a second
                    // unregisterReceiver call from being attempted.
                    this.target = null;
                }
                return;
            }
            case 4: {
                // Kind 4 works like kind 3 but logs under the FirebaseMessaging tag, which matches
                // the default branch of registerConnectivityReceiver.
                BackgroundSyncTask syncTask = (BackgroundSyncTask) this.target;
                if (syncTask != null && syncTask.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    FirebaseMessaging.getInstance().getToken();
                    syncTask.getContext().unregisterReceiver(this);
                    this.target = null;
                }
                return;
            }
            case 5: {
                DeviceConnectionRegistrar registrar = (DeviceConnectionRegistrar) this.target;
                // The action, or null when the intent itself is null, is logged under the
                // registrar's own tag. Both reads guard against a null intent, unlike most other
                // cases.
                Log.i(registrar.logTag, intent != null ? intent.getAction() : null);
                String action = intent != null ? intent.getAction() : null;
                if (!Intrinsics.areEqual(action, registrar.actionDeviceConnected)) {
                    Intrinsics.areEqual(action, registrar.actionDeviceDisconnected);
                }
                return;
            }
            case 6: {
                // A broadcast whose sender extra marks it as sent from the widget is logged and
                // skipped before its action is read. No widget action is sent for it.
                if (Intrinsics.areEqual("com.samsung.accessory.appwidget.WIDGET_INTENT_SENDER_ID_FROM_WIDGET", intent.getStringExtra("com.samsung.accessory.appwidget.WIDGET_INTENT_SENDER"))) {
                    LogUtil.logValue("onReceive not work, from widget : ", intent.getAction(), "Piano_WidgetManager");
                    return;
                }
                AppLog.log("Piano_WidgetManager", "onReceive : " + intent.getAction());
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                // Each listed action maps to one targeted widget refresh sent through WidgetUtils,
                // or to a redraw of every widget. Unknown actions return without effect.
                switch (action) {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY");
                        return;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                        WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES");
                        return;
                    case "android.intent.action.WALLPAPER_CHANGED": {
                        // The Handler is built on the current thread's Looper, and checkNotNull
                        // throws if that thread has none. WallpaperColorTask runs 3000 ms later
                        // with argument 2.
                        Looper looper = Looper.myLooper();
                        Intrinsics.checkNotNull(looper);
                        new Handler(looper).postDelayed(new WallpaperColorTask(context, 2), 3000L);
                        return;
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED":
                        WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                        return;
                    // Call and SCO changes refresh the noise-control widget, like the noise
                    // broadcasts above. The log records the CP-call and SCO flags at that moment.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        AppLog.log("Piano_WidgetManager", "isCPCall() : " + DeviceUtils.isCpCall() + ", isScoConnected() : " + DeviceUtils.isScoConnected());
                        WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                        return;
                    case "android.intent.action.CONFIGURATION_CHANGED": {
                        DarkModeManager widgetManager = (DarkModeManager) this.target;
                        // Application.instance is used only as the context for redrawing all
                        // widgets when the mode flips.
                        Application application = Application.instance;
                        // Widgets are redrawn only when the computed mode differs from the stored
                        // one.
                        boolean darkMode = (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                        // The mode comes from Resources.getSystem(), so it follows the system
                        // configuration rather than an app override. Example: stored false and
                        // night mode now on sets isDarkMode to true and redraws all widgets. A
                        // second CONFIGURATION_CHANGED with the same mode does nothing.
                        if (widgetManager.isDarkMode != darkMode) {
                            LogUtil.logValue("updateDarkMode : ", darkMode, "Piano_WidgetManager");
                            widgetManager.isDarkMode = darkMode;
                            WidgetUtils.updateAllWidgets(application);
                        }
                        return;
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                        WidgetUtils.sendWidgetAction(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO");
                        return;
                    // Extended status, both disconnect actions and Bluetooth alias changes redraw
                    // every widget rather than one part of it.
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        WidgetUtils.updateAllWidgets(context);
                        return;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        // The device state is refreshed before the widgets are redrawn, so the
                        // redraw runs after the connect has been recorded.
                        DeviceUtils.refreshDeviceState();
                        WidgetUtils.updateAllWidgets(context);
                        return;
                    case "android.bluetooth.device.action.BOND_STATE_CHANGED": {
                        Looper looper = Looper.myLooper();
                        Intrinsics.checkNotNull(looper);
                        // Bond changes schedule the same delayed task as wallpaper changes, 3000
                        // ms later on the current Looper, but with argument 3 instead of 2.
                        new Handler(looper).postDelayed(new WallpaperColorTask(context, 3), 3000L);
                        return;
                    }
                    default:
                        return;
                }
            }
            case 7: {
                // Kind 7 starts the routine queue when the device's extended status becomes ready.
                // Only that exact action counts, with the same hash-then-equals test used
                // elsewhere.
                AppLog.log("Piano_RoutineQueue", "onReceive : " + LogUtil.requireAction(context, "context", intent, "intent"));
                String action = intent.getAction();
                if (action != null && action.hashCode() == 521743505 && action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY")) {
                    RoutineQueue routineQueue = (RoutineQueue) this.target;
                    AppLog.log("Piano_RoutineQueue", "startQueueAction()");
                    // The running flag keeps the queue from starting twice. Example: with two
                    // READY broadcasts in a row, only the first sets running and calls runNext,
                    // and the second sees running already true and does nothing.
                    if (!routineQueue.running) {
                        routineQueue.running = true;
                        routineQueue.runNext();
                    }
                }
                return;
            }
            case 8: {
                // Kind 8 ignores the intent. It counts qualifying broadcasts in preferences, and
                // from the third one on it sends a recommendation broadcast to the routines
                // package, at most once.
                long versionCode;
                try {
                    // A missing routines package leaves
                    // versionCode at -1.
                    versionCode = PackageInfoCompat.getLongVersionCode(Application.instance.getPackageManager()
                            .getPackageInfo("com.samsung.android.app.routines", PackageManager.GET_META_DATA));
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    AppLog.log("Piano_RoutineUtils", "routine package is null");
                    versionCode = -1L;
                }
                int sdk = Build.VERSION.SDK_INT;
                // On SDK 30 the routines package must have version code 312100000 or higher. Above
                // 30 any version passes, including -1 for a missing package. Below 30 nothing
                // happens and the count is not touched.
                if (sdk == 30 ? versionCode >= 312100000L : sdk > 30) {
                    // Example: a stored count of 0 becomes 1 and then 2 over two broadcasts, with
                    // no recommendation. Once the count is 2, the recommendation path runs and the
                    // count stops growing.
                    int n = AppUtils.getIntPref("preference_routine.routine_connection_count", "manager", 0);
                    if (n < 2) {
                        AppUtils.putPreference("preference_routine.routine_connection_count", n + 1, "manager", false);
                    } else {
                        String str = "recommend_move;recommend_buds2_pro_commute";
                        // The flag key ends with the tag string, so each tag is sent at most once.
                        // The flag is written as true before the broadcast goes out.
                        if (!AppUtils.getBooleanPref("preference_routine.routine_recommend_broadcast_".concat(str), "manager", false)) {
                            AppLog.log("Piano_RoutineUtils", "sendRecommendBroadcast() : ".concat(str));
                            AppUtils.putPreference("preference_routine.routine_recommend_broadcast_".concat(str), Boolean.TRUE, "manager", false);
                            Bundle bundle = new Bundle();
                            bundle.putString("recommend_tag", str);
                            Intent intent2 = new Intent();
                            intent2.setPackage("com.samsung.android.app.routines");
                            // The intent is limited to the routines package through setPackage and
                            // carries the tag in the recommend_tag extra.
                            intent2.setAction("com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION");
                            intent2.putExtras(bundle);
                            Application.instance.sendBroadcast(intent2);
                        }
                    }
                }
                return;
            }
            case 9: {
                // Kind 9 pushes device snapshots to the messenger manager. The action must be
                // non-null for the switch. The six listed status actions go through the duplicate
                // check below, and a connect goes straight to sendConnectionState.
                AppLog.log("Piano_BudsControllerMessengerManager", "onReceive : " + intent.getAction());
                String action = intent.getAction();
                BudsControllerMessengerManager budsControllerMessengerManager = (BudsControllerMessengerManager) this.target;
                switch (action) {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE": {
                        // While disconnected, status changes are dropped without touching
                        // lastDevice.
                        if (!Application.coreService.isConnected()) {
                            break;
                        }
                        // id is the outer envelope. It gets msg_id "changed_device" and the
                        // snapshot under "extra" before being turned into text.
                        JSONObject id = new JSONObject();
                        JSONObject budsDevice = BudsControllerMessengerManager.buildDeviceJson();
                        // Duplicates are found by comparing serialized JSON. lastDevice is
                        // replaced only after a broadcast, so a later identical snapshot is
                        // skipped. The first snapshot always goes out because lastDevice
                        // starts out null.
                        if (budsControllerMessengerManager.lastDevice != null && budsDevice.toString().equals(budsControllerMessengerManager.lastDevice.toString())) {
                            AppLog.log("Piano_BudsControllerMessengerManager", "Alreay send same value");
                            break;
                        }
                        try {
                            id.put("msg_id", "changed_device");
                            id.put("extra", budsDevice);
                        } catch (JSONException exception2) {
                            // A JSONException is only printed. The message is still built and sent
                            // with whatever fields were set.
                            exception2.printStackTrace();
                        }
                        // Message.obtain returns a Message with code 2000. Its obj is a Bundle
                        // holding the envelope's JSON text under the key "string", and the message
                        // is passed to the manager's broadcast.
                        Message message = Message.obtain(null, 2000);
                        Bundle str = new Bundle();
                        str.putString("string", id.toString());
                        message.obj = str;
                        AppLog.log("Piano_BudsControllerMessengerManager", str.toString());
                        budsControllerMessengerManager.broadcast(message);
                        budsControllerMessengerManager.lastDevice = budsDevice;
                        break;
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        // A connect event sends the connection state to every client without the
                        // duplicate check and leaves lastDevice unchanged.
                        budsControllerMessengerManager.sendConnectionState(null);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 10: {
                // Kind 10 turns every listed settings, connection and locale change into one
                // sendChangeMessage call. The action is not passed on, so all of them trigger the
                // same refresh. A null or unlisted action does nothing.
                AppLog.log("Piano_BudsControllerQuickPanelManager", "onReceive : " + LogUtil.requireAction(context, "context", intent, "intent"));
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        case "android.intent.action.LOCALE_CHANGED":
                            ((BudsControllerQuickPanelManager) this.target).sendChangeMessage();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 11: {
                // Kind 11 acts only when offline finding is enabled and the FMM package's
                // meta-data has supportFME set to true. Otherwise it logs that FMM is not
                // supported. The meta-data is looked up again on every broadcast.
                if (PianoHelper.isOfflineFindingEnabled()) {
                    PackageManager packageManager = Application.instance.getPackageManager();
                    boolean isFmmSupport;
                    try {
                        // A missing package, missing meta-data or a NullPointerException during
                        // the lookup all count as unsupported, so the broadcast falls through to
                        // the not-supported log.
                        BaseBundle metaData = packageManager.getApplicationInfo("com.samsung.android.fmm", PackageManager.GET_META_DATA).metaData;
                        if (metaData != null) {
                            isFmmSupport = metaData.getBoolean("com.samsung.android.fmm.supportFME");
                        } else {
                            isFmmSupport = false;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        isFmmSupport = false;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        isFmmSupport = false;
                    }
                    LogUtil.logValue("isFmmSupport() : ", isFmmSupport, "Piano_FmmUtils");
                    if (isFmmSupport) {
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action) {
                                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED": {
                                    CoreService2 coreService = Application.coreService;
                                    // Status updates are ignored until extendedStatusReady is set.
                                    // After that, a task is posted only when fmmState differs from
                                    // lastFmmState. Example: last false and new true makes last
                                    // true and posts STATUS_CHANGE, and a repeat with true posts
                                    // nothing.
                                    if (coreService.extendedStatusReady) {
                                        FmmDeviceStatusReceiver controller = (FmmDeviceStatusReceiver) this.target;
                                        boolean latest = coreService.deviceStatus.fmmState;
                                        if (controller.lastFmmState != latest) {
                                            controller.lastFmmState = latest;
                                            // new Handler() binds to the current thread's Looper,
                                            // so the operation task runs later on the thread that
                                            // received this broadcast instead of inside onReceive.
                                            new Handler().post(new app.fmm.FmmOperationTask("STATUS_CHANGE", context));
                                        }
                                    }
                                    return;
                                }
                                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY":
                                    ((FmmDeviceStatusReceiver) this.target).lastFmmState = Application.coreService.deviceStatus.fmmState;
                                    AppLog.log("Piano_FmmDeviceStatusReceiver", "FMM:CONNECTION");
                                    new Handler().post(new app.fmm.FmmOperationTask("CONNECTION", context));
                                    return;
                                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED":
                                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED": {
                                    String stringExtra = intent.getStringExtra("senderId");
                                    // An update whose senderId is the FmmRequestReceiver class
                                    // name came from an FMM request, so no RINGSTATUS is posted
                                    // back for it.
                                    if (stringExtra != null && Intrinsics.areEqual(FmmRequestReceiver.class.getName(), stringExtra)) {
                                        AppLog.log("Piano_FmmDeviceStatusReceiver", "This intent from Fmm request. Do not send ring status. senderId : ".concat(stringExtra));
                                        return;
                                    }
                                    new Handler().post(new app.fmm.FmmOperationTask("RINGSTATUS", context));
                                    return;
                                }
                                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_FROM_CONNECT":
                                // Both disconnect variants post CONNECTION, the same operation as
                                // the ready case.
                                case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                                    AppLog.log("Piano_FmmDeviceStatusReceiver", "FMM:CONNECTION");
                                    new Handler().post(new app.fmm.FmmOperationTask("CONNECTION", context));
                                    return;
                                default:
                                    return;
                            }
                        }
                        // This return skips the not-supported log. Reaching that log means offline
                        // finding was off or the package did not report support.
                        return;
                    }
                }
                AppLog.log("Piano_FmmDeviceStatusReceiver", "Not supported fmm");
                return;
            }
            case 12: {
                // Kind 12 passes the broadcast to every receiver in the set held in target's
                // second field, with the same context and intent. The order is the set's iteration
                // order.
                AppLog.log("Piano_ScreenOnOffReceiver", "mDynamicReceiver.onReceive() : " + intent.getAction());
                AppLog.log("Piano_ScreenOnOffReceiver", "isInUserUse() : " + DeviceUtils.isInUserUse());
                DispatchHolder screenOnOffReceiver = (DispatchHolder) this.target;
                // Each element must be a BroadcastReceiver. An empty set means the broadcast is
                // only logged.
                for (BroadcastReceiver item : (Set<BroadcastReceiver>) screenOnOffReceiver.second) {
                    item.onReceive(context, intent);
                }
                return;
            }
            case 13: {
                // Kind 13 rebuilds text-to-speech when needed. Nothing happens while textToSpeech
                // is null. The action must be non-null because equals is called on it.
                String action = intent.getAction();
                LogUtil.logValue("action:", action, "Piano_NotificationTTSCore");
                NotificationTtsCore notificationTtsCore = (NotificationTtsCore) this.target;
                if (notificationTtsCore.textToSpeech != null) {
                    if (action.equals("com.samsung.accessory.pianomgr.ACTION_CHANGE_TTS")) {
                        // A TTS change request only stops the engine. It is shut down and
                        // re-initialized with the same listener only when stop returns -1, which
                        // is TextToSpeech.ERROR.
                        if (notificationTtsCore.textToSpeech.stop() == -1) {
                            AppLog.log("Piano_NotificationTTSCore", "mTTS.stop = -1");
                            notificationTtsCore.shutdownTts();
                            notificationTtsCore.initTts(notificationTtsCore.ttsListener, true);
                        }
                    } else if (action.equals("com.samsung.android.theme.themecenter.THEME_APPLY")) {
                        AppLog.log("Piano_NotificationTTSCore", "change theme");
                        notificationTtsCore.shutdownTts();
                        notificationTtsCore.initTts(notificationTtsCore.ttsListener, true);
                    }
                }
                return;
            }
            case 14: {
                // Kind 14 records the device's address in lastAddress and then logs Bluetooth
                // profile and bond transitions for it. A missing device extra is logged as an
                // error and nothing else runs, so lastAddress is not changed.
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (device != null) {
                    BudsLogManager budsLogManager = (BudsLogManager) this.target;
                    budsLogManager.lastAddress = device.getAddress();
                    // The profile state defaults to 0 and the previous state to -1 when these
                    // extras are missing. Bond broadcasts read their own extras below, defaulting
                    // to Integer.MIN_VALUE.
                    int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                    int preState = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action) {
                            case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                                // The first argument to BudsLogWriter.write is 3 for headset
                                // changes, 4 for A2DP and 5 for bond changes. Each line comes from
                                // buildStateLog with the previous state before the current one.
                                BudsLogWriter.write(3, BudsLogManager.buildStateLog(budsLogManager, preState, state));
                                break;
                            case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                                BudsLogWriter.write(4, BudsLogManager.buildStateLog(budsLogManager, preState, state));
                                break;
                            case "android.bluetooth.device.action.BOND_STATE_CHANGED": {
                                int pre = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                                int curr = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                                BudsLogWriter.write(5, BudsLogManager.buildStateLog(budsLogManager, pre, curr));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                } else {
                    Log.e("Piano_BudsLogManager", "device is null!!");
                }
                return;
            }
            case 15: {
                // Kind 15 tracks whether all debug data has arrived and resets FOTA state on
                // disconnect. A null action returns, and other actions are ignored.
                AppLog.log("Piano_FotaTransferManagerModel", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                // The debug get-all-data broadcast only sets the all-data flag. FOTA state is not
                // touched.
                if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")) {
                    status.AppLog.setAllDataReceived(true);
                } else if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                    LogUtil.logValue("FotaRequestController.isInProgress : ", FotaState.inProgress, "Piano_FotaTransferManagerModel");
                    // Cleanup happens only while FOTA is in progress. The result (3) is reported
                    // only while a state manager is held. inProgress is cleared under LOCK, while
                    // transferring is cleared outside it.
                    if (FotaState.inProgress) {
                        if (FotaStateManager.instance.get() != null) {
                            FotaStateManager.killProcess(3);
                        }
                        ((FotaTransferManagerModel) this.target).initFotaStatus();
                        synchronized (FotaState.LOCK) {
                            FotaState.inProgress = false;
                        }
                        FotaState.transferring = false;
                        status.AppLog.onFotaStopped();
                    }
                    // The all-data flag is cleared on every disconnect, whether or not FOTA was in
                    // progress.
                    status.AppLog.setAllDataReceived(false);
                }
                return;
            }
            case 16: {
                // Kind 16 keeps the settings database in step with Bluetooth. Adapter and profile
                // connection changes update connection state, and alias changes update names. The
                // manager-ready broadcast refreshes the device filter and then does both. The
                // action must be non-null.
                Log.i("Piano_UhmDatabase", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                switch (action) {
                    case "android.bluetooth.adapter.action.STATE_CHANGED":
                    case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                    case "com.samsung.accessory.pianomgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED":
                        Application.settingsManager.updateConnectionState();
                        break;
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        Application.settingsManager.updateDeviceNames();
                        break;
                    case "com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_READY":
                        DeviceFilter.refresh();
                        Application.settingsManager.updateDeviceNames();
                        Application.settingsManager.updateConnectionState();
                        break;
                    case "android.bluetooth.device.action.BOND_STATE_CHANGED": {
                        int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        // 10 and 12 are BluetoothDevice.BOND_NONE and BOND_BONDED. The filter
                        // therefore refreshes when a bond is removed or completed but not while
                        // bonding is under way. A missing extra gives Integer.MIN_VALUE and is
                        // ignored.
                        if (bondState == 10 || bondState == 12) {
                            DeviceFilter.refresh();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 17: {
                // Kind 17 fills in the verification screen once all debug data has arrived and
                // re-enables its request button. The action must be non-null.
                AppLog.log("Piano_VerificationDeviceInfoActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")) {
                    VerificationDeviceInfoActivity activity = (VerificationDeviceInfoActivity) this.target;
                    EarBudsBatteryInfo status = Application.coreService.deviceStatus;
                    // The text has the form "[Left SN] : serial (extra)", a newline, then the same
                    // for the right. The serial and extra fields come from deviceStatus at the
                    // moment of the broadcast.
                    StringBuilder builder = LogUtil.builderOf("[Left SN] :").append(" " + status.serialNumberLeft)
                            .append(" (" + status.serialExtraLeft + ")").append("\n[Right SN] :")
                            .append(" " + status.serialNumberRight).append(" (" + status.serialExtraRight + ")");
                    ((TextView) activity.findViewById(ViewIds.layout_device_serial_number)).setText(builder);
                    ((TextView) activity.findViewById(ViewIds.layout_device_info_data)).setText(Application.coreService.deviceStatus.deviceInfo);
                    // Full alpha and enabled state make the request button usable again after the
                    // data has been shown.
                    activity.requestButton.setAlpha(1.0F);
                    activity.requestButton.setEnabled(true);
                }
                return;
            }
            case 18: {
                // Kind 18 shows the latest dump-log event as text. Each handled action overwrites
                // dumpLogText and puts it into the info view. Only session close re-enables the
                // start button, and disconnects clear the text. The action must be non-null.
                AppLog.log("Piano_VerificationDumpLogActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                VerificationDumpLogActivity verificationDumpLogActivity = (VerificationDumpLogActivity) this.target;
                switch (action) {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_CLOSE":
                        verificationDumpLogActivity.dumpLogText = "close session";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        verificationDumpLogActivity.startButton.setAlpha(1.0F);
                        verificationDumpLogActivity.startButton.setEnabled(true);
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_DATA":
                        verificationDumpLogActivity.dumpLogText = "trace data";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE":
                        verificationDumpLogActivity.dumpLogText = "coredump data size";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA":
                        verificationDumpLogActivity.dumpLogText = "core dump data";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        verificationDumpLogActivity.dumpLogText = "";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    // This action and the trace-complete one use the MSG_ID_ prefix without
                    // ACTION_, so they match only broadcasts sent with exactly these strings.
                    case "com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE":
                        verificationDumpLogActivity.dumpLogText = "coredump complete";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_OPEN":
                        verificationDumpLogActivity.dumpLogText = "open session";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_LOG_TRACE_COMPLETE":
                        verificationDumpLogActivity.dumpLogText = "trace complete";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_START":
                        verificationDumpLogActivity.dumpLogText = "trace start";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH":
                        verificationDumpLogActivity.dumpLogText = "role switch";
                        ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 19: {
                // Kind 19 refreshes the gaming-mode row of LabsActivity only on gaming-mode
                // updates. The action must be non-null.
                AppLog.log("Piano_LabsActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED")) {
                    ((LabsActivity) this.target).updateGamingMode();
                }
                return;
            }
            case 20: {
                // Kind 20 keeps AdvancedFeatureActivity switches in step with settings. Before a
                // setChecked from this code, initialized is set to true. setChecked runs only when
                // the switch differs from the stored value. The action must be non-null.
                AppLog.log("Piano_AdvancedFeatureActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                AdvancedFeatureActivity activity = (AdvancedFeatureActivity) this.target;
                switch (action) {
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SIDETONE_UPDATE": {
                        activity.updateInEarDetectionSwitch();
                        // Example: if the switch is on and ambientDuringCalls is false,
                        // initialized is set and the switch turns off. If both already match,
                        // nothing changes.
                        boolean checked = activity.ambientSoundSwitch.isChecked();
                        boolean enabled = activity.settings.ambientDuringCalls;
                        if (checked != enabled) {
                            activity.initialized = true;
                            activity.ambientSoundSwitch.setChecked(enabled);
                        }
                        return;
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                        activity.updateInEarDetectionSwitch();
                        activity.updateAmbientSoundSwitch();
                        return;
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE": {
                        CompoundButton inEarDetectionSwitch = activity.inEarDetectionSwitch;
                        // inEarDetectionSwitch can be null, in which case this update is skipped.
                        // The same-value check then avoids a needless setChecked.
                        if (inEarDetectionSwitch != null) {
                            boolean checked = inEarDetectionSwitch.isChecked();
                            boolean enabled = activity.settings.inEarDetectionForCalls;
                            if (checked != enabled) {
                                activity.initialized = true;
                                activity.inEarDetectionSwitch.setChecked(enabled);
                            }
                        }
                        return;
                    }
                    case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        activity.updateAmbientSoundSwitch();
                        return;
                    default:
                        return;
                }
            }
            // Kind 21 closes ConnectionActivity on any broadcast it receives. The action is not
            // read.
            case 21:
                Log.w("Piano_ConnectionActivity", "CoreService.ACTION_DEVICE_DISCONNECTED -> finish()");
                ((ConnectionActivity) this.target).finish();
                return;
            // Kinds 22 to 28 hand off to the private handlers above, and each of them casts target
            // to its own activity type.
            case 22:
                onRalvaVioReceive(intent);
                return;
            case 23:
                onDallaLinReceive(intent);
                return;
            case 24: {
                // Kind 24 refreshes the voice wake-up state only on AOM updates. The action must
                // be non-null.
                AppLog.log("Piano_BixbyVoiceWakeUpActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED")) {
                    ((BixbyVoiceWakeUpActivity) this.target).updateVoiceWakeUpState();
                }
                return;
            }
            case 25:
                onEqualizerReceive(context, intent);
                return;
            case 26:
                onFindMyEarbudsReceive(context, intent);
                return;
            case 27:
                onFitTestReceive(context, intent);
                return;
            case 28:
                onGamingModeReceive(intent);
                return;
            // Every kind without its own case, including negative values and values above 28, goes
            // to the neck-calibration handler.
            default:
                onNeckCalibrationReceive(intent);
                return;
        }
    }
}
