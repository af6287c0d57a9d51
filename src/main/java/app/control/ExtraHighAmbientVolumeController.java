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
 * The search panel's switch for the extra high ambient volume: turning it on keeps the ambient
 * levels, sets both to 4 and the noise control to ambient; turning it off brings the kept levels
 * back. It sends the setting and the ambient settings to the earbuds, then refreshes the panel's
 * row (MultiTypeHolder's kind 25).
 */
public final class ExtraHighAmbientVolumeController implements Controller {
    public ItemRefreshTask first;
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
                    AppUtils.putInt("preference_ambient_sound.ambient_volume_left_level", this.second.ambientLeftLevel);
                    AppUtils.putInt("preference_ambient_sound.ambient_volume_right_level", this.second.ambientRightLevel);
                    EarBudsBatteryInfo current = this.second;
                    current.ambientRightLevel = 4;
                    current.ambientLeftLevel = 4;
                    current.ambientAmplifyEnabled = true;
                    current.extraHighAmbient = true;
                    ComposeUtils.setNoiseControlMode(2);
                }
            } else {
                info.extraHighAmbient = false;
                info.ambientLeftLevel = AppUtils.getInt(1, "preference_ambient_sound.ambient_volume_left_level");
                this.second.ambientRightLevel = AppUtils.getInt(1, "preference_ambient_sound.ambient_volume_right_level");
            }
            CoreService2 coreService = Application.coreService;
            int extraHigh = this.second.extraHighAmbient ? 1 : 0;
            coreService.sendMessage(new SingleValueMsg((byte) -106, (byte) extraHigh));
            CoreService2 settingsService = Application.coreService;
            EarBudsBatteryInfo state = this.second;
            settingsService.sendMessage(new SettingsMessage(state.ambientAmplifyEnabled, state.ambientLeftLevel, state.ambientRightLevel, state.ambientSoundLevel, state.ambientToneLevel, state.ambientCustomize));
        } catch (Throwable th2) {
            DebugLog.logWarning("doAction() : Exception : ", th2, "Piano_ExtraHighAmbientVolumeController");
        }
        this.first.refresh();
    }

    @Override
    public final void setOnUIUpdate(ItemRefreshTask listener) {
        AppUtils.logDebug("Piano_ExtraHighAmbientVolumeController", "setOnUIUpdate()");
        this.first = listener;
    }
}
