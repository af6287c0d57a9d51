package redirect;

import android.content.Intent;

import app.selloff.DeviceUtils;

import app.util2.AppUtils;

import com.samsung.accessory.obsato.Application;

import debug.DebugLog;

import common.CommonUtil;

public final class SoundSettingMsg extends RedirectMsg {

    public final int type3;
    public final byte value;

    /**
     * Reads the first payload byte. A null rawBytes or an empty payload throws here.
     */
    public SoundSettingMsg(int type, byte[] rawBytes) {
        super(rawBytes);
        this.type3 = type;
        this.value = getPayloadBuffer().get();
    }

    /**
     * Types 0–2 each pick one setting; any other type, negative included, sets the equalizer.
     */
    public final void applyTo2() {
        switch (this.type3) {
            case 0:
                DebugLog.logValue("applyTo() : ambient_sound_level : ", this.value, "Piano_RedirectMsgAmbientSoundLevel");
                Application.coreService.earBudsInfo.ambientSoundLevel = this.value;
                CommonUtil.setStatusInt2(this.value, "2380");
                return;
            case 1:
                DebugLog.logValue("applyTo() : noise_controls : ", this.value, "Piano_RedirectMsgNoiseControls");
                // Set before the broadcast so any receiver reading earBudsInfo sees the new value.
                Application.coreService.earBudsInfo.noiseControlMode = this.value;
                DeviceUtils.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));
                // The widening cast keeps the sign, so byte 0xFF is stored as -1.
                AppUtils.putInt("preference_noise_controls.noise_control_state", (int) this.value);
                CommonUtil.sendStatusCode(this.value, Application.coreService.earBudsInfo);
                return;
            case 2:
                DebugLog.logValue("applyTo() : noise_reduction_level : ", this.value, "Piano_RedirectMsgNoiseReductionLevel");
                Application.coreService.earBudsInfo.noiseReductionLevel = this.value;
                CommonUtil.setStatusInt2(this.value, "2378");
                return;
            default:
                DebugLog.logValue("applyTo() : setEqualizerType : ", this.value, "Piano_RedirectMsgSetEqualizerType");
                Application.coreService.earBudsInfo.equalizerType = this.value;
                return;
        }
    }
}
