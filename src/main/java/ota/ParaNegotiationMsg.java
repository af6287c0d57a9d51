/*
 * Builds the 0xB2 negotiation request with no fields of its own, or parses the reply, of which
 * only the unit size is kept.
 */
package ota;

import android.util.Log;

import app.galteto.message.SppMessage;

import java.nio.ByteBuffer;

/***
 * MCU -> APP
 */
public final class ParaNegotiationMsg extends SppMessage {

    public int mUnitSize;

    public ParaNegotiationMsg() {
        super((byte) 0xB2);

        this.mUnitSize = -1;
    }

    public ParaNegotiationMsg(byte[] bytes) {
        super((bytes));
        this.mUnitSize = -1;

        ByteBuffer payloadBuffer = getPayloadBuffer();

        // The wait, interval and reboot times are read only to reach the unit size and are just
        // logged. The unit size is a signed short, so values over 32767 turn negative.
        byte waitTime = payloadBuffer.get();
        byte intervalTime = payloadBuffer.get();
        byte rebootTime = payloadBuffer.get();
        short unitSize = payloadBuffer.getShort();
        mUnitSize = unitSize;
        Log.i("Piano_MsgOTAParaNegotiation", "mWaitTime : " + waitTime + ", mIntervalTime : " + intervalTime + ", mRebootTime : " + rebootTime + ", mUnitSize : " + unitSize);

    }
}
