/*
 * Backs one boolean settings item whose behaviour is chosen by type: type 0 reads and writes
 * ambientAmplifyEnabled on the shared earbuds info, and any other type reads and writes
 * voiceDetect. doAction stores the new flag in that shared field, sends a message through the core
 * service and then asks the registered ItemRefreshTask to redraw. setOnUIUpdate must therefore be
 * called before doAction, because every doAction path calls refresh on uiUpdate. getData reads the
 * same fields back, so the item sees a change as soon as doAction stores it.
 */
package app.control;

import com.samsung.accessory.obsato.Application;

import logging.AppLog;
import common.CommonUtil;
import noisecontrol.ComposeUtils;
import app.selloff.DeviceUtils;
import debug.DebugLog;
import earbud.info.EarBudsBatteryInfo;
import app.galteto.message.SettingsMessage;
import app.galteto.message.SingleValueMsg;
import app.resources2.StringIds;
import app.support.SupportUtils;
import refresh.ItemRefreshTask;

public final class ControllerImpl implements Controller {
    /**
     * Fixed at construction: 0 selects ambient amplify and every other value selects voice detect,
     * in all three methods.
     */
    public final int type;
    public ItemRefreshTask uiUpdate;

    public ControllerImpl(int i) {
        this.type = i;
        this.uiUpdate = null;
    }

    @Override
    public final Boolean getData() {
        switch (this.type) {
            case 0:
                AppLog.log("Piano_CustomizeSoundController", "getData() : " + Application.coreService.earBudsInfo.ambientAmplifyEnabled);
                return Application.coreService.earBudsInfo.ambientAmplifyEnabled;
            default:
                AppLog.log("Piano_VoiceDetectController", "getData()");
                return Application.coreService.earBudsInfo.voiceDetect;
        }
    }

    @Override
    public final void doAction(int i, Boolean value) {
        switch (this.type) {
            case 0:
                AppLog.log("Piano_CustomizeSoundController", "doAction() value : " + value + ", index : " + i);
                try {
                    boolean enabled = value;
                    EarBudsBatteryInfo earbudsBatteryInfo = Application.coreService.earBudsInfo;
                    // During a call the change is refused with a toast, and the item is refreshed
                    // so it shows the stored value again. The break skips the refresh at the end
                    // of the case.
                    if (DeviceUtils.isInCall()) {
                        SupportUtils.showToast(Application.instance, StringIds.cant_change_settings_during_a_call);
                        this.uiUpdate.refresh();
                        break;
                    } else {
                        // Enabling needs ComposeUtils.isSupported; disabling is always allowed.
                        if (enabled && !ComposeUtils.isSupported(Application.instance)) {
                            this.uiUpdate.refresh();
                            break;
                        }
                        AppLog.info("Piano_CustomizeSoundController", "onClicked customizeAmbientSound : " + enabled);
                        // The shared field is set before sending, so getData reports the new value
                        // even if sendMessage then throws.
                        earbudsBatteryInfo.ambientAmplifyEnabled = enabled;
                        // The message carries the new flag together with the current ambient
                        // levels, tone and enabled state, so those settings are sent again
                        // unchanged.
                        Application.coreService.sendMessage(new SettingsMessage(enabled, earbudsBatteryInfo.ambientLeftLevel, earbudsBatteryInfo.ambientRightLevel, earbudsBatteryInfo.ambientSoundTone, earbudsBatteryInfo.ambientSoundLevel, earbudsBatteryInfo.ambientSoundEnabled));
                        // Enabling this also switches the earbuds to ambient sound (no toast);
                        // disabling leaves the noise control as is.
                        if (enabled) {
                            ComposeUtils.enableAmbientSound(Application.instance, false);
                        }
                    }
                } catch (Throwable th) {
                    DebugLog.logError("doAction() : Exception : ", th, "Piano_CustomizeSoundController");
                }
                this.uiUpdate.refresh();
                break;
            default:
                AppLog.log("Piano_VoiceDetectController", "doAction() value : " + value + ", index : " + i);
                try {
                    // The flag is turned into 0 or 1 because it is sent as a byte and also stored
                    // through setStatusInt2.
                    int enabledFlag = value.booleanValue() ? 1 : 0;
                    Application.coreService.earBudsInfo.voiceDetect = enabledFlag != 0;
                    Application.coreService.sendMessage(new SingleValueMsg((byte) 122, (byte) enabledFlag));
                    CommonUtil.setStatusInt2(enabledFlag, "2382");
                } catch (Throwable th2) {
                    DebugLog.logError("doAction() : Exception : ", th2, "Piano_VoiceDetectController");
                }
                // Refreshing outside the try means the item redraws from the stored flag whether
                // or not sending failed.
                this.uiUpdate.refresh();
                break;
        }
    }

    @Override
    public final void setOnUIUpdate(ItemRefreshTask controller) {
        switch (this.type) {
            case 0:
                AppLog.log("Piano_CustomizeSoundController", "setOnUIUpdate()");
                this.uiUpdate = controller;
                return;
            default:
                AppLog.log("Piano_VoiceDetectController", "setOnUIUpdate()");
                this.uiUpdate = controller;
                return;
        }
    }
}
