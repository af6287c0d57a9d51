/*
 * Builds an outgoing message carrying the left and right touch-and-hold options, plus digital
 * assistant slots when that feature is supported. buildPayload has side effects: it records status
 * strings, saves nonzero values to preferences and may overwrite the assistant slots, which
 * callers can set directly before it runs.
 */
package app.galteto.message;

import android.util.Log;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.util2.AppUtils;
import com.samsung.accessory.obsato.core.bigdata.SA;
import common.CommonUtil;
import common.LogUtil;

public final class TouchpadOptionMsg extends SppMessage {
    /**
     * A value of -1 marks a slot the caller has not set.
     */
    public int leftDa = -1;
    public int rightDa = -1;
    public final byte leftOption;
    public final byte rightOption;

    public TouchpadOptionMsg(byte leftOption, byte rightOption) {
        super((byte) -110);
        this.leftOption = leftOption;
        this.rightOption = rightOption;
    }

    @Override
    public final byte[] buildPayload() {
        CommonUtil.setStatusString2(com.samsung.accessory.obsato.core.bigdata.Status.TOUCH_AND_HOLD_LEFT, CommonUtil.mapCodeToLetter(this.leftOption));
        CommonUtil.setStatusString2(com.samsung.accessory.obsato.core.bigdata.Status.TOUCH_AND_HOLD_RIGHT, CommonUtil.mapCodeToLetter(this.rightOption));
        CommonUtil.setStatusString2("2320", CommonUtil.mapCodeToLetter(this.leftOption));
        CommonUtil.setStatusString2("2321", CommonUtil.mapCodeToLetter(this.rightOption));
        if (FeatureChecker.isSupported(AudioFeature.SUPPORT_DIGITAL_ASSISTANT)) {
            // The reset writes to the fields themselves, so a later buildPayload on this instance
            // sends 0 for both slots even if one of them had been set.
            if (this.leftDa == -1 || this.rightDa == -1) {
                // Digital assistant slots not set yet: send none for both sides
                this.leftDa = 0;
                this.rightDa = 0;
            }
            int leftDaValue = this.leftDa;
            int rightDaValue = this.rightDa;
            Log.i("Piano_MsgSetTouchpadOption", LogUtil.startBuilder("leftOption: ", this.leftOption, " - rightOption: ", this.rightOption, " - leftDA: ").append(leftDaValue).append(" - rightDA: ").append(rightDaValue).toString());
            // Zero values are never saved, so an option of 0 leaves the stored preference as it
            // was.
            if (this.leftOption != 0) {
                AppUtils.putInt("preference_touchpad.touchpad_option_left", (int) this.leftOption);
            }
            if (this.rightOption != 0) {
                AppUtils.putInt("preference_touchpad.touchpad_option_right", (int) this.rightOption);
            }
            if (this.leftDa != 0) {
                AppUtils.putInt("preference_touchpad.touchpad_gg_da_left", this.leftDa);
            }
            if (this.rightDa != 0) {
                AppUtils.putInt("preference_touchpad.touchpad_gg_da_right", this.rightDa);
            }
            // For options 2 and 0 with both slots unset, this sends 2,0,0,0 and saves only the
            // left option.
            return new byte[]{this.leftOption, this.rightOption, (byte) this.leftDa, (byte) this.rightDa};
        }
        Log.i("Piano_MsgSetTouchpadOption", "leftOption: " + ((int) this.leftOption) + " - rightOption: " + ((int) this.rightOption));
        if (this.leftOption != 0) {
            AppUtils.putInt("preference_touchpad.touchpad_option_left", (int) this.leftOption);
        }
        if (this.rightOption != 0) {
            AppUtils.putInt("preference_touchpad.touchpad_option_right", (int) this.rightOption);
        }
        // Without the feature, the payload is just the two option bytes.
        return new byte[]{this.leftOption, this.rightOption};
    }
}
