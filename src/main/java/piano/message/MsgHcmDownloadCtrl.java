/*
 * Download control message carrying a sub-command and a 16-bit value, either parsed from received
 * bytes or built to send. Only sub-commands 0 and 1 are handled. Both constructors copy the value
 * into dataForSubCmd0 or dataForSubCmd1 to match, and buildPayload writes the sub-command and
 * value only for those two. Any other sub-command is logged and adds nothing to the payload.
 */
package piano.message;

import app.galteto.message.SppMessage;
import debug.DebugLog;
import fenravo.FenraVoDefaults;
import piano.ByteArrayBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MsgHcmDownloadCtrl extends SppMessage {
    public final String logTag;
    public Integer mArg1;
    public Integer mArg2;
    public Integer mArg3;
    public Integer mArg4;
    public final Integer mData;
    public final Integer mSubCMD;
    public Integer dataForSubCmd0;
    public Integer dataForSubCmd1;

    /**
     * Reads three bytes, a short, the sub-command byte and a short value. A payload shorter than
     * eight bytes throws BufferUnderflowException.
     */
    public MsgHcmDownloadCtrl(byte[] data) {
        super(data);
        this.logTag = "Piano_MsgHCMDownloadCtrl";
        ByteBuffer buff = getPayloadBuffer();
        this.mArg1 = Integer.valueOf(buff.get());
        this.mArg2 = Integer.valueOf(buff.get());
        this.mArg3 = Integer.valueOf(buff.get());
        this.mArg4 = Integer.valueOf(buff.getShort());
        this.mSubCMD = Integer.valueOf(buff.get());
        this.mData = Integer.valueOf(buff.getShort());
        Integer num = this.mSubCMD;
        if (num != null && num.intValue() == 0) {
            this.dataForSubCmd0 = this.mData;
        } else {
            Integer num2 = this.mSubCMD;
            if (num2 != null && num2.intValue() == 1) {
                this.dataForSubCmd1 = this.mData;
            } else {
                ArrayList DEFAULT_FILES = FenraVoDefaults.DEFAULT_FILES;
                DebugLog.log(this.logTag, "mSubCMD = " + this.mSubCMD);
            }
        }
    }

    /**
     * Leaves mArg1 to mArg4 null, so the built payload holds only the sub-command and value: three
     * bytes for sub-command 0 or 1, and none for any other.
     */
    public MsgHcmDownloadCtrl(int subCMD, int data) {
        super((byte) 15);
        this.logTag = "Piano_MsgHCMDownloadCtrl";
        this.mSubCMD = Integer.valueOf(subCMD);
        this.mData = Integer.valueOf(data);
        Integer num = this.mSubCMD;
        if (num != null && num.intValue() == 0) {
            this.dataForSubCmd0 = Integer.valueOf(data);
        } else {
            Integer num2 = this.mSubCMD;
            if (num2 != null && num2.intValue() == 1) {
                this.dataForSubCmd1 = this.mData;
            } else {
                ArrayList DEFAULT_FILES = FenraVoDefaults.DEFAULT_FILES;
                DebugLog.log(this.logTag, "mSubCMD = " + this.mSubCMD);
            }
        }
    }

    @Override
    public final byte[] buildPayload() {
        ByteArrayBuilder payloadBuilder = new ByteArrayBuilder(0);
        Number number = this.mArg1;
        if (number != null) {
            payloadBuilder.putByte((byte) number.intValue());
        }
        Number number2 = this.mArg2;
        if (number2 != null) {
            payloadBuilder.putByte((byte) number2.intValue());
        }
        Number number3 = this.mArg3;
        if (number3 != null) {
            payloadBuilder.putByte((byte) number3.intValue());
        }
        Number number4 = this.mArg4;
        if (number4 != null) {
            payloadBuilder.putShort((short) number4.intValue());
        }
        Integer subCmd = this.mSubCMD;
        // For a sub-command that is neither 0 nor 1, nothing past the args is written.
        if ((subCmd == null || subCmd.intValue() != 0) && (subCmd == null || subCmd.intValue() != 1)) {
            ArrayList DEFAULT_FILES2 = FenraVoDefaults.DEFAULT_FILES;
            DebugLog.log(this.logTag, "mSubCMD = " + this.mSubCMD);
        } else {
            if (subCmd != null) {
                payloadBuilder.putByte((byte) subCmd.intValue());
            }
            ArrayList DEFAULT_FILES3 = FenraVoDefaults.DEFAULT_FILES;
            DebugLog.log(this.logTag, "mData = " + this.mData);
            Number number5 = this.mData;
            if (number5 != null) {
                // The value is cut to 16 bits, e.g. 70000 becomes 4464.
                payloadBuilder.putShort((short) number5.intValue());
            }
        }
        return payloadBuilder.toByteArray();
    }
}
