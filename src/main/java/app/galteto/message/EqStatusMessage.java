/*
 * Parses eight payload bytes, four for the left side and then four for the right, and merges them
 * into one fitting mode and two flags.
 */
package app.galteto.message;

import android.util.Log;

import java.nio.ByteBuffer;

public final class EqStatusMessage extends SppMessage {

    public final int fittingMode;
    public final boolean fittingActive;
    public final boolean fittingFlag;

    public EqStatusMessage(byte[] payload) {
        super(payload);

        ByteBuffer buffer = getPayloadBuffer();
        int l1 = buffer.get();
        // The second byte of each side's group is its status, and only the value 1 counts as
        // active. The third byte is read only to move the buffer forward.
        int l2 = buffer.get();
        boolean leftEqualizerActive = l2 == 0x01;
        int l3 = buffer.get();
        boolean leftUserEqualizerActive = buffer.get() == 0x01;

        int r1 = buffer.get();
        int r2 = buffer.get();
        boolean rightEqualizerActive = r2 == 0x01;
        int r3 = buffer.get();
        boolean rightUserEqualizerActive = buffer.get() == 0x01;


        // The shared mode is kept only when both sides agree: modes 2 and 2 give 2, while modes 2
        // and 0 fall back to 1.
        fittingMode = l1 == r1 ? l1 : 1;
        fittingActive = leftEqualizerActive || rightEqualizerActive;
        fittingFlag = leftUserEqualizerActive || rightUserEqualizerActive;
        Log.i("Piano_MsgAdaptiveEQStatus", "leftFittingResultMode : " + l1 + ", rightFittingResultMode : " + r1
                + ", leftFittingStatus : " + leftEqualizerActive + ", rightFittingStatus: " + rightEqualizerActive);
    }
}
