/*
 * Parses an incoming result code only to log it and keeps no field; the no-argument constructor
 * instead creates an outgoing message with id 51.
 */
package app.galteto.message;

import java.nio.ByteBuffer;
import debug.DebugLog;

public final class CoredumpCompleteMsg extends SppMessage {
    public CoredumpCompleteMsg(byte[] rawBytes) {
        super(rawBytes);
        ByteBuffer buffer = getPayloadBuffer();
        byte resCode = buffer.get();
        DebugLog.logValue("MSG_ID_LOG_COREDUMP_COMPLETE: resCode:  ", (int) resCode, "Piano_MsgLogCoredumpComplete");
    }

    public CoredumpCompleteMsg() {
        super((byte) 51);
    }
}
