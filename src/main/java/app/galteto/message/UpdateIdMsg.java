/*
 * Parses an update id, logging it unless it is 0 or 1, and stores nothing; buildPayload always
 * sends the single byte 1.
 */
package app.galteto.message;

import java.nio.ByteBuffer;
import debug.DebugLog;

public final class UpdateIdMsg extends SppMessage {
    @Override
    public final byte[] buildPayload() {
        return new byte[]{(byte) 1};
    }

    public UpdateIdMsg(byte[] rawBytes) {
        super(rawBytes);
        ByteBuffer buffer = getPayloadBuffer();
        byte updatedId = buffer.get();
        if (updatedId == 0 || updatedId == 1) {
            buffer.get();
        } else {
            DebugLog.logValue("UpdateId is : ", (int) updatedId, "Piano_MsgWFotaUpdated");
        }
        // A byte is skipped here in every case, so ids 0 and 1 consume three bytes and other ids
        // consume two.
        buffer.get();
    }
}
