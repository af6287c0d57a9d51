/*
 * Reacts to switch changes on a dozen settings screens. The kind given at construction picks the
 * screen type the target is cast to and the setting that a(z) updates. Most cases write the new
 * value into the screen's settings, send a message carrying it to the earbuds through
 * Application.coreService, bring the switch bar back in line with the stored value, and record
 * usage events or status through CommonUtil. Several screens carry a flag that makes a change skip
 * the outgoing message. In cases 1, 3, 4 and 7 that flag is then cleared, so only one change is
 * skipped.
 */
package app.legal;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.e4_2;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.obsato.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.obsato.module.mainmenu.BixbyVoiceWakeUpActivity;
import com.samsung.accessory.obsato.module.mainmenu.GamingModeActivity;
import com.samsung.accessory.obsato.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.obsato.module.mainmenu.NoiseControlsWithOneEarBudActivity;
import com.samsung.accessory.obsato.module.mainmenu.SeamlessConnectionActivity;
import com.samsung.accessory.obsato.module.mainmenu.SoundDetectActivity;
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.obsato.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

import accessory.core.CoreService2;
import accessory.core.NeckPostureManagerImpl;

import aom.AomManager;

import app.calibration.NeckPostureTracker;
import common.CommonUtil;
import app.galteto.message.BooleanListMessage;
import app.galteto.message.LockTouchpadMsg;
import app.galteto.message.SetBooleanCommand;
import app.galteto.message.SingleValueMsg;
import common.LogUtil;
import logging.AppLog;
import app.util2.AppUtils;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.setup.base.ConnectionActivity;
import app.ui.UiUtil;
import app.widget.AudioCalibrator;

import earbud.info.EarBudsBatteryInfo;

public final class SwitchChangeListener implements e4_2 {
    /**
     * Values 0 to 11 each select one screen in a(z); any other value falls to the touch controls
     * screen.
     */
    public final int kind;
    /**
     * Cast to a concrete screen type per kind, so pairing a kind with the wrong screen throws
     * ClassCastException on the first change.
     */
    public final ConnectionActivity target;

    public SwitchChangeListener(ConnectionActivity connectionActivity, int i) {
        this.kind = i;
        this.target = connectionActivity;
    }

    @Override
    public final void a(boolean z) {
        // z is the new checked state of the switch.
        switch (this.kind) {
            case 0:
                {
                    // The value is stored before the message is built, then sent as a byte of 1
                    // for on or 0 for off with first byte -107. The bar is only reset when it
                    // disagrees with the stored value.
                    DoubleTapSideActivity activity = (DoubleTapSideActivity) this.target;
                    activity.settings.doubleTapSide = z;
                    Application.coreService.sendMessage(new SingleValueMsg((byte) -107, z ? (byte) 1 : (byte) 0));
                    boolean enabled = activity.settings.doubleTapSide;
                    if (activity.switchBar.isChecked() != enabled) {
                        activity.switchBar.setCheckedInternal(enabled);
                    }
                    return;
                }
            case 1:
                {
                    // Unlike case 0, the bar is synced to z before any message. The message is
                    // skipped once when pendingUpdate is set, and the flag is cleared.
                    AmbientDuringCallsActivity activity = (AmbientDuringCallsActivity) this.target;
                    activity.settings.ambientDuringCalls = z;
                    if (activity.switchBar.isChecked() != z) {
                        activity.switchBar.setCheckedInternal(z);
                    }
                    if (!activity.pendingUpdate) {
                        Application.coreService.sendMessage(new SingleValueMsg((byte) -117, activity.settings.ambientDuringCalls ? (byte) 1 : (byte) 0));
                    } else {
                        activity.pendingUpdate = false;
                    }
                    // The event records "a" for off and "b" for on, and the status records 1 or 0.
                    CommonUtil.sendEvent2("2345", "SET002", null, !activity.settings.ambientDuringCalls ? "a" : "b");
                    CommonUtil.setStatusInt2(activity.settings.ambientDuringCalls ? 1 : 0, "2346");
                    return;
                }
            case 2:
                {
                    BixbyVoiceWakeUpActivity activity = (BixbyVoiceWakeUpActivity) this.target;
                    Application.getReceiverManager();
                    // With AOM supported the value is applied directly either way. Without it,
                    // turning off is still applied directly, but turning on records
                    // preference_aom_first_settings, opens the Bixby feature link and puts the
                    // switch and its state back to off.
                    if (AomManager.isAomSupported()) {
                        activity.setVoiceWakeUpEnabled(z);
                    } else if (z) {
                        // Bixby has to be set up first, so hand over to the Bixby app
                        AppUtils.putBoolean("preference_aom_first_settings", Boolean.TRUE);
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("bixbyvoice://com.samsung.android.bixby.agent/GoToFeature?featureName=AssistantHome")));
                        activity.switchBar.setChecked(false);
                        activity.updateSwitchState(false);
                    } else {
                        activity.setVoiceWakeUpEnabled(false);
                    }
                    return;
                }
            case 3:
                {
                    GamingModeActivity activity = (GamingModeActivity) this.target;
                    AppLog.info("Piano_GamingModeActivity", "GamingMode change: " + z);
                    activity.settings.gamingMode = z;
                    CommonUtil.setStatusString2("2339", z ? "1" : "0");
                    // pendingChange skips the message, and unlike cases 1, 4 and 7 it is cleared
                    // whether or not it was set. The status string is also written before the
                    // message rather than after.
                    if (!activity.pendingChange) {
                        Application.coreService.sendMessage(new SingleValueMsg((byte) -123, activity.settings.gamingMode ? (byte) 1 : (byte) 0));
                    }
                    activity.pendingChange = false;
                    boolean enabled = activity.settings.gamingMode;
                    if (activity.switchBar.isChecked() != enabled) {
                        activity.switchBar.setCheckedInternal(enabled);
                    }
                    return;
                }
            case 4:
                {
                    InEarDetectionActivity activity = (InEarDetectionActivity) this.target;
                    Log.i("Piano_InEarDetectionActivity", "initInEarForCalls() setOnCheckedChangeListener : " + z);
                    activity.settings.inEarDetectionForCalls = z;
                    if (!activity.registered) {
                        // The byte is inverted here: turning the setting on sends 0 and turning it
                        // off sends 1, with first byte 110.
                        Application.coreService.sendMessage(new SingleValueMsg((byte) 110, !z ? (byte) 1 : (byte) 0));
                    } else {
                        activity.registered = false;
                    }
                    boolean enabled = activity.settings.inEarDetectionForCalls;
                    if (activity.inEarSwitchBar.isChecked() != enabled) {
                        activity.inEarSwitchBar.setCheckedInternal(enabled);
                    }
                    // Events and status are recorded even when the message was skipped because
                    // registered was set.
                    CommonUtil.sendEvent2(SA.Event.IN_EAR_DETECTION_SWITCH, com.samsung.accessory.obsato.core.bigdata.Screen.IN_EAR_DETECTION, null, !z ? "a" : "b");
                    CommonUtil.setStatusInt2(z ? 1 : 0, com.samsung.accessory.obsato.core.bigdata.Status.IN_EAR_DETECTION_STATUS);
                    return;
                }
            case 5:
                {
                    NeckStretchReminderActivity activity = (NeckStretchReminderActivity) this.target;
                    LogUtil.logValue(new StringBuilder("onSwitchChanged() : ").append(z)
                            .append("_mEarBudsInfo.neckStretchCalibration : "), activity.settings.neckStretchCalibration,
                            "Piano_NeckStretchReminderActivity");
                    // Only turning on checks calibration; turning off goes straight to
                    // setNeckStretchEnabled(false).
                    if (z) {
                        NeckPostureManagerImpl neckPostureManagerImpl = Application.coreService.getNeckPostureManager().manager;
                        // Without a saved posture the user has to calibrate first
                        if (!((NeckPostureTracker) neckPostureManagerImpl.neckLibrary.third).hasSavedEuler()) {
                            // Launches calibration, sets the bar back to off and returns before
                            // setNeckStretchEnabled, so the stored setting is not changed on this
                            // path.
                            activity.calibrationLauncher.launch(new Intent(activity, NeckCalibrationActivity.class));
                            activity.setSwitchBarWithoutListener(false);
                            return;
                        }
                    }
                    activity.setNeckStretchEnabled(z);
                    return;
                }
            case 6:
                // Acts only when z differs from the stored value, so a repeat of the same state
                // sends nothing. The stored value is not written here; the message is followed by
                // a broadcast announcing the update.
                if (((NoiseControlsWithOneEarBudActivity) this.target).settings.noiseControlsWithOneEarbud != z) {
                    Application.coreService.sendMessage(new SetBooleanCommand(z));
                    LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED",
                            Application.instance);
                }
                return;
            case 7:
                {
                    SeamlessConnectionActivity activity = (SeamlessConnectionActivity) this.target;
                    activity.settings.seamlessConnection = z;
                    if (!activity.registered) {
                        // Inverted like case 4: on sends 0 and off sends 1, with first byte -81.
                        Application.coreService.sendMessage(new SingleValueMsg((byte) -81, !z ? (byte) 1 : (byte) 0));
                    } else {
                        activity.registered = false;
                    }
                    boolean enabled = activity.settings.seamlessConnection;
                    if (activity.seamlessSwitchBar.isChecked() != enabled) {
                        activity.seamlessSwitchBar.setCheckedInternal(enabled);
                    }
                    CommonUtil.sendEvent2("2364", "266", null, !z ? "a" : "b");
                    CommonUtil.setStatusInt2(z ? 1 : 0, "2365");
                    return;
                }
            case 8:
                {
                    SoundDetectActivity activity = (SoundDetectActivity) this.target;
                    activity.settings.soundDetect = z;
                    // The message bundles the master value with the screen's optionStates list, so
                    // the options are resent with every master change.
                    Application.coreService.sendMessage(new BooleanListMessage(z, activity.optionStates));
                    if (activity.mainSwitchBar.isChecked() != z) {
                        // Unlike most cases, the bar is synced with setChecked rather than
                        // setCheckedInternal.
                        activity.mainSwitchBar.setChecked(z);
                    }
                    // The option container and both descriptions are enabled or disabled with all
                    // their children to match the master switch.
                    CommonUtil.setEnabledTree(activity.optionContainer, z);
                    CommonUtil.setEnabledTree(activity.description1View, z);
                    CommonUtil.setEnabledTree(activity.description2View, z);
                    CommonUtil.sendEvent2(SA.Event.VOICE_DETECT_SWITCH, "267", null, !z ? "a" : "b");
                    return;
                }
            case 9:
                {
                    SpatialAudioActivity activity = (SpatialAudioActivity) this.target;
                    AppLog.info("Piano_SpatialAudioActivity", "onSwitchChanged() : " + z);
                    if (z) {
                        // The calibration state is queried but does not change the outcome
                        try {
                            if (FeatureChecker.isSupported(AudioFeature._360_AUDIO_CALIBRATION)) {
                                AudioCalibrator.isCalibrated();
                            }
                        } catch (Throwable th) {
                            // Any failure in the calibration check, Errors included, only logs a
                            // warning, and the switch change still goes ahead.
                            Log.w("Piano_SpatialAudioActivity", "needToCalibration() : " + th);
                        }
                        AppLog.info("Piano_SpatialAudioActivity", "needToCalibration() : false");
                    }
                    activity.setSpatialAudio(z);
                    ViewGroup viewGroup = activity.headTrackingLayout;
                    // headTrackingLayout can be null, and then only the audio setting is applied.
                    if (viewGroup != null) {
                        CommonUtil.setEnabledTree(viewGroup, z);
                    }
                    return;
                }
            case 10:
                {
                    VoiceDetectActivity activity = (VoiceDetectActivity) this.target;
                    CoreService2 coreService = Application.coreService;
                    // Writes into the core service's own earBudsInfo rather than a screen copy, so
                    // the stored state changes before the message with first byte 122 is sent.
                    coreService.earBudsInfo.voiceDetect = z;
                    coreService.sendMessage(new SingleValueMsg((byte) 122, z ? (byte) 1 : (byte) 0));
                    if (activity.mMasterSwitchBar.isChecked() != z) {
                        activity.mMasterSwitchBar.setChecked(z);
                    }
                    // 8 and 0 are View.GONE and View.VISIBLE, so turning off hides the description
                    // and the options instead of disabling them.
                    activity.mDescriptionTextView.setVisibility(!z ? 8 : 0);
                    activity.optionsLayout.setVisibility(!z ? 8 : 0);
                    CommonUtil.setStatusInt2(z ? 1 : 0, "2382");
                    CommonUtil.sendEvent2(SA.Event.VOICE_DETECT_SWITCH, "267", null, !z ? "a" : "b");
                    return;
                }
            case 11:
                {
                    RenbeLioActivity activity = (RenbeLioActivity) this.target;
                    AppLog.info("Piano_RenbeLioActivity", " mRenbeLioSwitch onCheckedChanged " + z);
                    EarBudsBatteryInfo settings = activity.earBudsInfo;
                    int doubleTapForCalls = settings.doubleTapForCallsEnabled ? 1 : 0;
                    int renbeLioForCalls = settings.renbeLioForCallsEnabled ? 1 : 0;
                    int singleTap = settings.singleTapEnabled ? 1 : 0;
                    int doubleTap = settings.doubleTapEnabled ? 1 : 0;
                    int tripleTap = settings.tripleTapEnabled ? 1 : 0;
                    boolean revert = false;
                    // At least one touch option has to stay enabled
                    if (singleTap + doubleTap + tripleTap + (settings.renbeLioEnabled ? 1 : 0) + (doubleTapForCalls + renbeLioForCalls) <= 1 && !z) {
                        UiUtil.showToast(activity, Application.instance.getString(StringIds.touch_controls_options_toast));
                        revert = true;
                    } else {
                        settings.renbeLioEnabled = z;
                        // The message carries the full touch state with z in the renbeLio slot, so
                        // every flag is resent, not only the changed one.
                        Application.coreService.sendMessage(new LockTouchpadMsg(settings.touchControlsEnabled, singleTap != 0, doubleTap != 0,
                                tripleTap != 0, z, doubleTapForCalls != 0, renbeLioForCalls != 0));
                    }
                    if (revert) {
                        // On the revert path the switch is set back on, and the stored settings
                        // and earbuds are left as they were.
                        activity.renbeLioSwitch.setChecked(true);
                    }
                    return;
                }
            default:
                {
                    // Any kind outside 0 to 11 lands here. suppressUpdate skips the message, but
                    // unlike the flags in cases 1, 3, 4 and 7 it is not cleared here.
                    TouchControlsActivity activity = (TouchControlsActivity) this.target;
                    EarBudsBatteryInfo settings = activity.settings;
                    settings.touchControlsEnabled = z;
                    if (!activity.suppressUpdate) {
                        // As in case 11, the whole touch state is resent, with z in the touch
                        // controls slot.
                        Application.coreService.sendMessage(new LockTouchpadMsg(z, settings.singleTapEnabled, settings.doubleTapEnabled,
                                settings.tripleTapEnabled, settings.renbeLioEnabled, settings.doubleTapForCallsEnabled,
                                settings.renbeLioForCallsEnabled));
                    }
                    boolean enabled = activity.settings.touchControlsEnabled;
                    if (activity.touchSwitchBar.isChecked() != enabled) {
                        activity.touchSwitchBar.setCheckedInternal(enabled);
                    }
                    // The tap, for-calls and touch-and-hold lists follow the stored
                    // touchControlsEnabled value and are enabled or disabled with their children.
                    CommonUtil.setEnabledTree(activity.findViewById(ViewIds.visible_layout_tap_list), activity.settings.touchControlsEnabled);
                    CommonUtil.setEnabledTree(activity.findViewById(ViewIds.visible_layout_for_calls_list), activity.settings.touchControlsEnabled);
                    CommonUtil.setEnabledTree(activity.findViewById(ViewIds.visible_layout_touch_and_hold_list), activity.settings.touchControlsEnabled);
                    // The renbeLio sub text colour is refreshed after the lists change state.
                    activity.updateRenbeLioSubTextColor();
                    // Unlike the other events, this one carries no value for on or off.
                    CommonUtil.sendEvent2("SET0013", "SET003", null, null);
                    return;
                }
        }
    }
}
