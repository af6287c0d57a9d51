/*
 * Carries one noise-control state byte under id 120 as a one-byte payload. Constructing it also
 * publishes that state to the rest of the app.
 */
package app.galteto.message;

import android.content.Intent;

import com.samsung.accessory.obsato.Application;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import common.CommonUtil;

public final class NoiseControlMessage extends SppMessage {

    public final byte noiseControlState;
    
    /**
     * Every construction broadcasts an update intent, stores the state as an int preference and
     * reports it through CommonUtil. All of this happens before any payload is built, so creating
     * a message just to send it still changes stored state.
     */
    public NoiseControlMessage(byte noiseControlState) {
        super((byte) 120);
        this.noiseControlState = noiseControlState;
        DeviceUtils.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));
        AppUtils.putInt("preference_noise_controls.noise_control_state", (int) noiseControlState);
        CommonUtil.sendStatusCode(noiseControlState, Application.coreService.modelInfo);
    }
    @Override
    public final byte[] buildPayload() {
        return new byte[]{this.noiseControlState};
    }
}
