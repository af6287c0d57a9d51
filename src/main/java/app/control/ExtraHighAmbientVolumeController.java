package app.control;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;
import app.galteto.message.SettingsMessage;
import app.galteto.message.SingleValueMsg;
import app.util2.AppUtils;
import debug.DebugLog;
import earbud.info.EarBudsBatteryInfo;
import noisecontrol.ComposeUtils;
import refresh.ItemRefreshTask;

/**
 * Drives the extra-high ambient volume setting: turning it on keeps the current ambient levels and
 * raises both to 4, turning it off brings the kept levels back. app.core.MultiTypeHolder's kind 25.
 */
public final class ExtraHighAmbientVolumeController implements Controller {
    // The UI refresh task; set by setOnUIUpdate.
    public ItemRefreshTask first;
    // The earbuds' state as last read by doAction.
    public EarBudsBatteryInfo second;

    @Override
    public final Boolean getData() {
        AppUtils.logDebug("Piano_ExtraHighAmbientVolumeController", "getData()");
        return Application.coreService.earBudsInfo.extraHighAmbient;
    }

    @Override
    public final void doAction(int index, Boolean value) {
        AppUtils.logDebug("Piano_ExtraHighAmbientVolumeController", "doAction() value : " + value + ", index : " + index);
        try {
            boolean enabled = value;
            EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
            this.second = info;
            if (enabled) {
                if (ComposeUtils.isSupported(Application.instance)) {
                    AppUtils.putInt("preference_ambient_sound.ambient_volume_left_level", ((EarBudsBatteryInfo) this.second).ambientLeftLevel);
                    AppUtils.putInt("preference_ambient_sound.ambient_volume_right_level", ((EarBudsBatteryInfo) this.second).ambientRightLevel);
                    EarBudsBatteryInfo current = (EarBudsBatteryInfo) this.second;
                    current.ambientRightLevel = 4;
                    current.ambientLeftLevel = 4;
                    current.ambientAmplifyEnabled = true;
                    current.extraHighAmbient = true;
                    ComposeUtils.setNoiseControlMode(2);
                }
            } else {
                info.extraHighAmbient = false;
                info.ambientLeftLevel = AppUtils.getInt(1, "preference_ambient_sound.ambient_volume_left_level");
                ((EarBudsBatteryInfo) this.second).ambientRightLevel = AppUtils.getInt(1, "preference_ambient_sound.ambient_volume_right_level");
            }
            CoreService2 coreService = Application.coreService;
            int extraHigh = ((EarBudsBatteryInfo) this.second).extraHighAmbient ? 1 : 0;
            coreService.sendMessage(new SingleValueMsg((byte) -106, (byte) extraHigh));
            CoreService2 settingsService = Application.coreService;
            EarBudsBatteryInfo state = (EarBudsBatteryInfo) this.second;
            settingsService.sendMessage(new SettingsMessage(state.ambientAmplifyEnabled, state.ambientLeftLevel, state.ambientRightLevel, state.ambientSoundLevel, state.ambientToneLevel, state.ambientCustomize));
        } catch (Throwable th2) {
            DebugLog.logWarning("doAction() : Exception : ", th2, "Piano_ExtraHighAmbientVolumeController");
        }
        ((ItemRefreshTask) this.first).refresh();
    }

    @Override
    public final void setOnUIUpdate(ItemRefreshTask listener) {
        AppUtils.logDebug("Piano_ExtraHighAmbientVolumeController", "setOnUIUpdate()");
        this.first = listener;
    }
}
