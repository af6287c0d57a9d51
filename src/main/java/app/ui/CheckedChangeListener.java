/*
 * Handles check-state changes for many switches through one listener class. switchId chooses the
 * behavior and target is cast to the matching owner type, so a wrong pairing of id and target
 * throws ClassCastException. Case 0 keeps a chip group's selection in step with a chip. Cases 1 to
 * 7 store the new state in a settings field, and several of them send it as a message through the
 * core service. Cases 8 and the default only refresh a continue button on a personal-information
 * screen.
 */
package app.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.support.SupportUtils;
import app.ui2.ChipGroupDelegate;
import app.ui2.InternalCheckedListener;
import app.util2.AppUtils;
import app.galteto.message.LockTouchpadMsg;
import app.galteto.message.SingleValueMsg;
import app.setup.terms.UsePersonalInfoFragment;

import accessory.core.CoreService2;

import common.CommonUtil;

import callbacks.ChipListenerWrapper;

import card.holder.SoundEffectCardHolder;
import card.holder.VoiceDetectCardHolder;

import com.google.android.material.chip.Chip;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;
import com.samsung.accessory.obsato.module.home.card.CardMenuControl;
import com.samsung.accessory.obsato.module.home.card.CardVoiceDetect;
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.obsato.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.obsato.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

import noisecontrol.ComposeUtils;

import common.LogUtil;

import log.FotaLog;

import hashing.HashUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int switchId;
    public final Object target;

    public CheckedChangeListener(int i, Object obj) {
        this.switchId = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        // Used in case 4 as the value passed when the switch is on; case 3 writes the same "a" and
        // "b" literals inline.
        String str = "b";
        int i2 = this.switchId;
        Object obj = this.target;
        switch (i2) {
            case 0:
                Chip chip = (Chip) obj;
                // When K is set, the delegate selects or deselects the chip, with deselectChip
                // also given the delegate's selectionMode. onSelectionChanged runs only when that
                // call returns true, and the event is then passed on to J if one is set.
                InternalCheckedListener checkedListener = chip.K;
                if (checkedListener != null) {
                    // The cast expects K to be a ChipListenerWrapper whose target is the group's
                    // ChipGroupDelegate, the kind of wrapper ChipGroupHierarchyListener installs.
                    ChipGroupDelegate delegate = (ChipGroupDelegate) ((ChipListenerWrapper) checkedListener).target;
                    if (z ? delegate.selectChip(chip) : delegate.deselectChip(chip, delegate.selectionMode)) {
                        delegate.onSelectionChanged();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.J;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            case 1:
                EnhancementAmbientVolumeActivity enhancementAmbientVolumeActivity = (EnhancementAmbientVolumeActivity) obj;
                if (z) {
                    i = EnhancementAmbientVolumeActivity.INITIAL_VALUE_DEFAULT;
                    // When enabling is not supported, the switch is set back to the stored
                    // extraHighAmbient value. Turning the switch off is always applied.
                    if (ComposeUtils.isSupported(enhancementAmbientVolumeActivity)) {
                        enhancementAmbientVolumeActivity.settings.extraHighAmbient = z;
                        enhancementAmbientVolumeActivity.applyAmbientMode(z);
                        return;
                    }
                    enhancementAmbientVolumeActivity.ambientSwitch.setChecked(enhancementAmbientVolumeActivity.settings.extraHighAmbient);
                } else {
                    enhancementAmbientVolumeActivity.settings.extraHighAmbient = z;
                    enhancementAmbientVolumeActivity.applyAmbientMode(z);
                }
                return;
            case 2:
                LabsActivity labsActivity = (LabsActivity) obj;
                i = LabsActivity.INITIAL_VALUE_DEFAULT;
                Log.i("Piano_LabsActivity", "initExtraClearCallSound setOnCheckedChangeListener " + z);
                // The change applies when no call is active, or when z already equals
                // clearCallSoundState. Otherwise the switch is put back to the last applied state
                // and a message is shown that it can't change during a call.
                if (!DeviceUtils.isInCall() || labsActivity.clearCallSoundState.booleanValue() == z) {
                    Log.i("Piano_LabsActivity", "initExtraClearCallSound - Not during a call");
                    labsActivity.settings.extraClearCallSound = z;
                    labsActivity.clearCallSoundState = z;
                    CoreService2 coreService = Application.coreService;
                    // The byte is 1 when extraClearCallSound is true and 0 otherwise.
                    coreService.send(new SingleValueMsg((byte) 72, (byte) (labsActivity.settings.extraClearCallSound ? 1 : 0)));
                    return;
                }
                Log.i("Piano_LabsActivity", "initExtraClearCallSound - Is during a call");
                labsActivity.clearCallSoundSwitch.setChecked(labsActivity.clearCallSoundState);
                SupportUtils.showMessage(labsActivity, labsActivity.getString(StringIds.labs_toast_cant_change_during_calll));
                return;
            case 3:
                CardMenuControl cardMenuControl = (CardMenuControl) obj;
                CoreService2 menuService = cardMenuControl.settings;
                // menuService and lockService read the same settings object. touchControlsEnabled
                // is stored first because the LockTouchpadMsg is built from all seven current
                // deviceSettings flags, so it carries the new value together with the six
                // untouched ones.
                menuService.deviceSettings.touchControlsEnabled = z;
                CoreService2 lockService = cardMenuControl.settings;
                lockService.send(new LockTouchpadMsg(lockService.deviceSettings.touchControlsEnabled, lockService.deviceSettings.singleTapEnabled, lockService.deviceSettings.doubleTapEnabled, lockService.deviceSettings.tripleTapEnabled, lockService.deviceSettings.renbeLioEnabled, lockService.deviceSettings.doubleTapForCallsEnabled, lockService.deviceSettings.renbeLioForCallsEnabled));
                cardMenuControl.updateTips();
                cardMenuControl.updateContentDescription();
                SoundEffectCardHolder menuHolder = cardMenuControl.holder;
                // Reads the holder's touchControlsSwitch rather than z and passes "a" when it is
                // unchecked, "b" when checked.
                CommonUtil.sendEvent2("SET0007", "102", null, !menuHolder.touchControlsSwitch.isChecked() ? "a" : "b");
                return;
            case 4:
                CardVoiceDetect cardVoiceDetect = (CardVoiceDetect) obj;
                CoreService2 voiceService = Application.coreService;
                // Stored on the static Application.coreService, then sent as message 122 with byte
                // 1 or 0.
                voiceService.deviceSettings.voiceDetect = z;
                voiceService.send(new SingleValueMsg((byte) 122, z ? (byte) 1 : (byte) 0));
                VoiceDetectCardHolder voiceHolder = cardVoiceDetect.holder;
                // The focus block is given the description text view only while the switch is on;
                // otherwise setView gets null.
                voiceHolder.focusBlockLayout.setView(!z ? null : cardVoiceDetect.holder.descriptionText);
                SA.Event instance = SA.Event.INSTANCE;
                CommonUtil.sendEvent2(instance.getVOICE_DETECT(), "102", null, !z ? "a" : str);
                // Passes 1 or 0 under key "2382".
                CommonUtil.setStatusInt2(z ? 1 : 0, "2382");
                return;
            case 5:
                EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity = (EarbudsSoftwareUpdateActivity) obj;
                i = EarbudsSoftwareUpdateActivity.NONE;
                // Only turning the switch on does anything; turning it off leaves both stores as
                // they are.
                if (z) {
                    FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(3)));
                    // The auto-update state is written as 2 in two places: this SharedPreferences
                    // file, and the preference_fota_process.auto_update_state key through
                    // AppUtils.
                    SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.remove("TORRITIX_AUTO_UPDATE");
                        edit.putInt("TORRITIX_AUTO_UPDATE", 2);
                        edit.apply();
                    }
                    AppUtils.putInt("preference_fota_process.auto_update_state", 2);
                    // Passes false, false, true, so only the third radio flag is set.
                    earbudsSoftwareUpdateActivity.setAutoUpdateRadios(false, false, true);
                }
                return;
            case 6:
                HearingEnhancementsActivity hearingEnhancementsActivity = (HearingEnhancementsActivity) obj;
                // Acts only when z differs from the stored noiseControlsWithOneEarbud, so a
                // repeated event with the same state does not start longDelayTask again.
                if (z != hearingEnhancementsActivity.settings.noiseControlsWithOneEarbud) {
                    LogUtil.logValue("onClicked noiseControlsWithOneEarbud : ", z, "Piano_HearingEnhancementsActivity");
                    hearingEnhancementsActivity.settings.noiseControlsWithOneEarbud = z;
                    hearingEnhancementsActivity.longDelayTask.start();
                    return;
                }
                return;
            case 7:
                InEarDetectionActivity inEarDetectionActivity = (InEarDetectionActivity) obj;
                i = InEarDetectionActivity.DEFAULT_INDEX;
                Log.i("Piano_InEarDetectionActivity", "initInEarForMedia() setOnCheckedChangeListener : " + z);
                // inEarMedia is set before the message is built, so message 108 carries the new
                // state as 1 or 0.
                inEarDetectionActivity.settings.inEarMedia = z;
                CommonUtil.setStatusInt2(z ? 1 : 0, com.samsung.accessory.obsato.core.bigdata.Status.IN_EAR_DETECTION_MEDIA_STATUS);
                CoreService2 inEarService = Application.coreService;
                inEarService.send(new SingleValueMsg((byte) 108, (byte) (inEarDetectionActivity.settings.inEarMedia ? 1 : 0)));
                return;
            case 8:
                UsePersonalInformationForActivity usePersonalInformationForActivity = (UsePersonalInformationForActivity) obj;
                i = UsePersonalInformationForActivity.UNUSED_STATIC_INT;
                // Enables the continue button exactly when personalInfoCheckItem is checked,
                // reading the item rather than z.
                usePersonalInformationForActivity.continueButton.setEnabled(usePersonalInformationForActivity.personalInfoCheckItem.isChecked());
                return;
            default:
                // Every other switchId, not only 9, is treated as a UsePersonalInfoFragment and
                // asks it to refresh its continue button.
                UsePersonalInfoFragment usePersonalInfoFragment = (UsePersonalInfoFragment) obj;
                i = UsePersonalInfoFragment.DEFAULT_FLAG;
                usePersonalInfoFragment.updateContinueButton();
                return;
        }
    }
}
