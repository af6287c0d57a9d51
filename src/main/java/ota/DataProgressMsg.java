/*
 * Parses a device progress report: the first payload byte is kept in mProgress and logged, and
 * because it is signed, values above 127 arrive negative.
 */
package ota;

import java.nio.ByteBuffer;

import debug.DebugLog;
import app.galteto.message.SppMessage;

/**
 * MCU -> APP
 */
public final class DataProgressMsg extends SppMessage {

    public int mProgress;

    public DataProgressMsg(byte[] bytes) {
        super(bytes);
        mProgress = -1;
        ByteBuffer payloadBuffer = getPayloadBuffer();
        byte progress = payloadBuffer.get();
        mProgress = progress;
        DebugLog.logValue("mProgress : ", progress, "Piano_MsgOTA_DataProgress");
    }
}
