/*
 * Decodes a one-byte on/off payload and applies it to either ambient sound or noise reduction,
 * chosen by the type given at construction. Only type 0 saves the flag to preferences. Any other
 * type only logs and sends its own broadcast, so the flag is not saved there.
 */
package redirect;

import android.util.Log;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;

import app.util2.AppUtils;

public final class AmbientModeMsg extends RedirectMsg {

    public final int type5;
    public boolean enabled = false;

    public AmbientModeMsg(int type, byte[] rawBytes) {
        super(rawBytes);
        this.type5 = type;
        // Reads raw byte 5, the first payload byte; only exactly 1 means enabled, so 2 or -1 both
        // give false.
        enabled = getPayloadBuffer().get() == 1;
    }

    public final void applyTo4() {
        switch (this.type5) {
            case 0:
                Log.d("Piano_RedirectMsgSetAmbientMode", "applyTo() : ambient_sound_config : " + this.enabled);
                Application.coreService.earBudsInfo.getClass();
                // The flag is saved before the broadcast, so receivers that read this preference
                // see the new value.
                AppUtils.putBoolean("preference_ambient_sound.ambient_state", this.enabled);
                LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED", Application.instance);
                return;
            default:
                Log.d("Piano_RedirectMsgSetNoiseReduction", "applyTo() : noise_reduction_config : " + this.enabled);
                Application.coreService.earBudsInfo.getClass();
                LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED", Application.instance);
                return;
        }
    }
}
