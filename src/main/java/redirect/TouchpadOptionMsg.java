/*
 * Reads a left byte and a right byte from the payload and applies them to the shared earbuds info
 * according to the type given at construction. Type 0 treats the bytes as mute flags and
 * broadcasts an update. Any other type stores them as raw touchpad options with no broadcast.
 */
package redirect;

import android.util.Log;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;

import earbud.info.EarBudsBatteryInfo;

import java.nio.ByteBuffer;

public final class TouchpadOptionMsg extends RedirectMsg {

    public final int type4;
    public final byte leftOption;
    public final byte rightOption;

    public TouchpadOptionMsg(int type, byte[] rawBytes) {
        super(rawBytes);
        this.type4 = type;
        ByteBuffer bb = getPayloadBuffer();
        this.leftOption = bb.get();
        this.rightOption = bb.get();
    }

    public final void applyTo3() {
        // Starts true and is cleared when the right byte is not 1, so both sides follow the same
        // rule; right 1 gives true, right 0 or 2 gives false.
        boolean rightMuted = true;
        switch (this.type4) {
            case 0:
                Log.d("Piano_RedirectMsgSetTouchpadOption", "applyTo() : leftMute : " + this.leftOption + "rightMute :" + this.rightOption);
                Application.coreService.earBudsInfo.leftMute = this.leftOption == (byte) 1;
                EarBudsBatteryInfo earBudsBatteryInfo = Application.coreService.earBudsInfo;
                if (this.rightOption != (byte) 1) {
                    rightMuted = false;
                }
                earBudsBatteryInfo.rightMute = rightMuted;
                LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED", Application.instance);
                return;
            default:
                Log.d("Piano_RedirectMsgSetTouchpadOption", "applyTo() : leftOption : " + this.leftOption + "_rightOption :" + this.rightOption);
                // Raw byte values are stored unchanged here, unlike type 0, which reduces them to
                // booleans.
                Application.coreService.earBudsInfo.touchpadOptionLeft = this.leftOption;
                Application.coreService.earBudsInfo.touchpadOptionRight = this.rightOption;
                return;
        }
    }
}
