/*
 * Routes broadcasts to one of eight screens, or to a fallback, according to the type given at
 * construction. The owner field holds the screen instance that the chosen branch casts and
 * updates. Each branch checks the action against the ones it handles and otherwise returns with no
 * effect. Most branches re-sync switches, layouts and texts with the stored earbud state. Several
 * of them detach listeners or raise a flag first, so that the sync is not handled like a change
 * made by the user.
 */
package app.mainmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;

import common.CommonUtil;
import app.core.MultiTypeHolder;
import common.LogUtil;
import logging.AppLog;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.elsanor.AccountLog;
import kotlin.jvm.internal.Intrinsics;
import api.RuntimeInfo;
import earbud.info.EarBudsBatteryInfo;
import kotlinx.coroutines.c0_2;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.SeamlessConnectionActivity;
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.obsato.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

public final class ActionReceiver extends BroadcastReceiver {

    /**
     * Selects the branch of onReceive. Any value outside 0 to 7 falls to the default branch, which
     * casts nothing and checks only for the power-connected action.
     */
    public final int type;
    /**
     * Cast on each broadcast to the class paired with type, so a mismatched pair fails with
     * ClassCastException when that branch reaches its cast. Type 3 casts only on a list update,
     * and the default branch never reads this field.
     */
    public final Object owner;

    /**
     * Callers must pair each type with its owner: 0 SeamlessConnectionActivity, 1
     * SpatialAudioActivity, 2 VoiceDetectActivity, 3 NewNotificationActivity, 4 SettingsActivity,
     * 5 BrimeRenDetailActivity, 6 SoundEffectActivity, 7 TouchControlsActivity.
     */
    public ActionReceiver(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Shared by branches 4 and 7. Like branches 0 and 2, they call equals on the action
        // directly, so they require a non-null action.
        String action;
        switch (type) {
            case 0:
                AppLog.log("Piano_SeamlessConnectionActivity", "onReceive() : " + intent.getAction());
                String action2 = intent.getAction();
                if (action2.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SEAMLESS_CONNECTION_UPDATED")) {
                    SeamlessConnectionActivity seamlessConnectionActivity = (SeamlessConnectionActivity) this.owner;
                    SeslSwitchBar seslSwitchBar = seamlessConnectionActivity.seamlessSwitchBar;
                    // When the switch bar is not created yet, the broadcast is ignored and
                    // registered is left alone.
                    if (seslSwitchBar != null) {
                        boolean checked = seslSwitchBar.b();
                        boolean enabled = seamlessConnectionActivity.settings.seamlessConnection;
                        // Work happens only when the bar's b() value differs from
                        // settings.seamlessConnection. registered is raised before setChecked, so
                        // it is already true by the time setChecked runs; it stays unchanged when
                        // the two values agree.
                        if (checked != enabled) {
                            seamlessConnectionActivity.registered = true;
                            seamlessConnectionActivity.seamlessSwitchBar.setChecked(enabled);
                        }
                    }
                    return;
                }
                return;
            case 1:
                AppLog.log("Piano_SpatialAudioActivity", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                String spatialAction = intent.getAction();
                // Unlike branches 0, 2, 4 and 7, this branch tests the action for null and ignores
                // a null action.
                if (spatialAction == null || !spatialAction.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")) {
                    return;
                }
                SpatialAudioActivity spatialAudioActivity = (SpatialAudioActivity) this.owner;
                CompoundButton compoundButton = spatialAudioActivity.headTrackingSwitch;
                if (compoundButton == null || spatialAudioActivity.switchBar == null) {
                    return;
                }
                ViewGroup viewGroup = spatialAudioActivity.headTrackingLayout;
                Intrinsics.checkNotNull(viewGroup);
                // Listeners on the head-tracking row and switch are removed first, because
                // CompoundButton.setChecked notifies its listener. Without this, the visibility
                // and checked changes below would reach the click and check handlers.
                viewGroup.setOnClickListener(null);
                CompoundButton compoundButton2 = spatialAudioActivity.headTrackingSwitch;
                Intrinsics.checkNotNull(compoundButton2);
                compoundButton2.setOnCheckedChangeListener(null);
                ViewGroup viewGroup2 = spatialAudioActivity.headTrackingLayout;
                Intrinsics.checkNotNull(viewGroup2);
                boolean isSupported = FeatureChecker.isSupported(AudioFeature.HEAD_TRACKING_ON_OFF);
                // 0 and 8 are View.VISIBLE and View.GONE, so the row takes no space when the
                // head-tracking on/off feature is unsupported.
                viewGroup2.setVisibility(isSupported ? 0 : 8);
                ViewGroup viewGroup3 = spatialAudioActivity.headTrackingLayout;
                Intrinsics.checkNotNull(viewGroup3);
                viewGroup3.setOnClickListener(new SpatialAudioClickListener(spatialAudioActivity, 2));
                EarBudsBatteryInfo earBudsBatteryInfo = spatialAudioActivity.settings;
                spatialAudioActivity.setSwitchBarWithoutListener(earBudsBatteryInfo.spatialAudioEnabled);
                SeslSwitchBar seslSwitchBar2 = spatialAudioActivity.switchBar;
                Intrinsics.checkNotNull(seslSwitchBar2);
                // The switch bar is first set from spatialAudioEnabled without its listener. Its
                // b() value then decides whether the whole head-tracking row, children included,
                // is enabled.
                boolean b = seslSwitchBar2.b();
                ViewGroup viewGroup4 = spatialAudioActivity.headTrackingLayout;
                if (viewGroup4 != null) {
                    CommonUtil.setEnabledTree(viewGroup4, b);
                }
                boolean z = earBudsBatteryInfo.headTracking;
                LogUtil.logValue("setEnableHeadTrackingWithoutChangeListener() : ", z, "Piano_SpatialAudioActivity");
                CompoundButton compoundButton3 = spatialAudioActivity.headTrackingSwitch;
                Intrinsics.checkNotNull(compoundButton3);
                // Cleared again just before setChecked, so showing the stored headTracking value
                // does not call setHeadTracking.
                compoundButton3.setOnCheckedChangeListener(null);
                SwitchCompat switchCompat = spatialAudioActivity.headTrackingSwitch;
                Intrinsics.checkNotNull(switchCompat);
                switchCompat.setChecked(z);
                // If the spatial sensor manager has no implementation set, Kotlin's
                // uninitialized-property exception is thrown here. In that case neither the status
                // write nor the listener reattachment below is reached.
                if (Application.coreService.getSpatialSensorManager().mSpatialSensorManagerImpl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSpatialSensorManagerImpl");
                    throw null;
                }
                CommonUtil.setStatusInt2(z ? 1 : 0, "SET48");
                CompoundButton compoundButton4 = spatialAudioActivity.headTrackingSwitch;
                Intrinsics.checkNotNull(compoundButton4);
                // Reattached only after all the changes above, with index 1, which forwards to
                // setHeadTracking.
                compoundButton4.setOnCheckedChangeListener(new SpatialAudioSwitchListener(spatialAudioActivity, 1));
                return;
            case 2:
                AppLog.log("Piano_VoiceDetectActivity", "onReceive() : " + intent.getAction());
                if (intent.getAction().equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED")) {
                    VoiceDetectActivity voiceDetectActivity = (VoiceDetectActivity) this.owner;
                    // State is read from the core service's earbud info rather than from the
                    // activity. The master switch is set only when its b() value differs.
                    boolean detectConversations = Application.coreService.earBudsInfo.voiceDetect;
                    if (voiceDetectActivity.mMasterSwitchBar.b() != detectConversations) {
                        voiceDetectActivity.mMasterSwitchBar.setChecked(detectConversations);
                    }
                    boolean detectConversations2 = Application.coreService.earBudsInfo.voiceDetect;
                    // The options are visible only while voice detection is on. The duration is
                    // refreshed on every matching broadcast, even when the switch did not change.
                    voiceDetectActivity.optionsLayout.setVisibility(detectConversations2 ? 0 : 8);
                    voiceDetectActivity.setDuration(Application.coreService.earBudsInfo.voiceDetectDuration);
                    return;
                }
                return;
            case 3:
                String action3 = LogUtil.requireAction(context, "context", intent, "intent");
                // A null action is ignored. The list-update action posts message 2 to the
                // activity's handler, and the setting-update action is only logged.
                if (action3 != null) {
                    if (Intrinsics.areEqual(action3, "android.intent.action.NOTIFICATION_LIST_UPDATE")) {
                        Log.i("Piano_NotificationActivity", "ACTION_NOTIFICATION_LIST_UPDATE");
                        Handler handler = ((NewNotificationActivity) this.owner).handler;
                        // With no handler set, the list update is dropped.
                        if (handler != null) {
                            handler.sendMessage(Message.obtain(handler, 2));
                        }
                    } else if (Intrinsics.areEqual(action3, "android.intent.action.NOTIFICATION_SETTTING_UPDATE")) {
                        Log.i("Piano_NotificationActivity", "ACTION_NOTIFICATION_SETTING_UPDATE");
                    }
                }
                return;
            case 4:
                AppLog.log("Piano_SettingsActivity", "onReceive() : " + intent.getAction());
                action = intent.getAction();
                if (!action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")) {
                    // Of the actions checked here, only a profile change calls into the screen,
                    // through updateElsaNorItem. Every other action returns without effect.
                    if (action.equals("com.samsung.android.mobileservice.profile.ACTION_PROFILE_CHANGED")) {
                        AccountLog.logInfo("Piano_SettingsActivity", "Samsung account profile updated broadcast received");
                        ((SettingsActivity) this.owner).updateElsaNorItem();
                        return;
                    }
                    return;
                }
                ((SettingsActivity) this.owner).settingsFragment.getClass();
                return;
            case 5:
                String action4 = LogUtil.requireAction(context, "context", intent, "intent");
                // TextUtils.isEmpty is true for both null and empty text, so such broadcasts are
                // not even logged.
                if (!TextUtils.isEmpty(action4)) {
                    BrimeRenDetailActivity brimeRenDetailActivity = (BrimeRenDetailActivity) this.owner;
                    Log.i(brimeRenDetailActivity.logTag, "onReceive() : " + action4);
                    // Only the sound-craft UI update calls updateViews. Other actions are logged
                    // and dropped.
                    if (Intrinsics.areEqual(action4, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE")) {
                        brimeRenDetailActivity.updateViews();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                String action5 = LogUtil.requireAction(context, "context", intent, "intent");
                if (!TextUtils.isEmpty(action5)) {
                    SoundEffectActivity soundEffectActivity = (SoundEffectActivity) this.owner;
                    LogUtil.logValue("onReceive() : ", action5, soundEffectActivity.logTag);
                    if (action5 != null) {
                        // Each recognised action refreshes exactly one part of the sound-effect
                        // screen. Unrecognised actions reach default and do nothing.
                        switch (action5) {
                            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
                                soundEffectActivity.updateEqualizerUi();
                                return;
                            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE":
                                soundEffectActivity.updatePlayingAppUi();
                                return;
                            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE":
                                soundEffectActivity.updateVoiceBoostUi();
                                return;
                            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED":
                                soundEffectActivity.updateVolumeNormalizationUi();
                                return;
                            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_VOLUME_CONTROL":
                                SwitchCompat adaptiveVolumeSwitch = soundEffectActivity.adaptiveVolumeSwitch;
                                // The adaptive-volume switch may be absent, and then the broadcast
                                // is ignored. Otherwise settings must be non-null, or checkNotNull
                                // throws before the switch is touched.
                                if (adaptiveVolumeSwitch != null) {
                                    EarBudsBatteryInfo earBudsBatteryInfo2 = soundEffectActivity.settings;
                                    Intrinsics.checkNotNull(earBudsBatteryInfo2);
                                    adaptiveVolumeSwitch.setChecked(earBudsBatteryInfo2.adaptiveVolume);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                return;
            case 7:
                AppLog.log("Piano_TouchControlsActivity", "onReceive() : " + intent.getAction());
                action = intent.getAction();
                if (!action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                    // suppressUpdate is raised only for the duration of syncSwitches and cleared
                    // right after it returns. A status update instead recolours a sub-text.
                    if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")) {
                        ((TouchControlsActivity) this.owner).suppressUpdate = true;
                        ((TouchControlsActivity) this.owner).syncSwitches();
                        ((TouchControlsActivity) this.owner).suppressUpdate = false;
                        return;
                    }
                    return;
                }
                TouchControlsActivity touchControlsActivity = (TouchControlsActivity) this.owner;
                touchControlsActivity.updateRenbeLioSubTextColor();
                return;
            default:
                // Reached for any type other than 0 to 7. Unlike the other branches, it accepts a
                // null intent and logs "null" for it.
                c0_2.i("receive BR " + (intent != null ? intent.getAction() : "null"));
                // Only the power-connected system broadcast leads to work. That work is posted to
                // RuntimeInfo as a MultiTypeHolder carrying this receiver, the context and 29,
                // rather than run here.
                if (intent != null && "android.intent.action.ACTION_POWER_CONNECTED".equals(intent.getAction())) {
                    RuntimeInfo.getInstance().post(new MultiTypeHolder(this, context, 29));
                    return;
                }
                return;
        }
    }
}
