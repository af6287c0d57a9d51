/*
 * Builds a self-diagnostic request carrying one data byte. The id is either the caller's or the
 * fixed -22. Encoding logs, then delegates to the base encode.
 */
package app.galteto.message;

import debug.DebugLog;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public final class SelfDiagnosticCommand extends SppMessage {
    public final byte data;

    public SelfDiagnosticCommand(byte id, byte data) {
        super(id);
        SDLog.logMessageWithTag("MsgSelfDiagnostics", "Constructor", DebugLog.formatMessage("ID: ", id, " , data : ", data));
        this.data = data;
    }

    /**
     * This overload always uses id -22.
     */
    public SelfDiagnosticCommand(byte data) {
        super((byte) -22);
        SDLog.logMessageWithTag("MsgSelfDiagnostics", "Constructor", "subCommand: 3 , data : " + data);
        this.data = data;
    }

    @Override
    public final byte[] buildPayload() {
        byte value = this.data;
        byte[] payload;
        // A data value of -1 is sent as 0. Every other value is sent unchanged as the single
        // payload byte.
        if (value == -1) {
            payload = new byte[1];
            payload[0] = 0;
            return payload;
        } else {
            SDLog.logMessageWithDetail("SDUtil ", "isSupportedDiagnosticNewSpec", "BuildConfig.FLAVOR_model :piano");
            SDLog.logMessageWithDetail("SDUtil ", "isSupportedDiagnosticNewSpec", "isDiagnosticNewSpecSupported :false");
            payload = new byte[1];
            payload[0] = value;
            return payload;
        }
    }

    @Override
    public final byte[] encode() {
        SDLog.logEnter("MsgSelfDiagnostics", "toByteArray");
        SDLog.logMessageWithDetail("SDUtil ", "isSupportedDiagnosticNewSpec", "BuildConfig.FLAVOR_model :piano");
        SDLog.logMessageWithDetail("SDUtil ", "isSupportedDiagnosticNewSpec", "isDiagnosticNewSpecSupported :false");
        SDLog.logMessageWithTag("MsgSelfDiagnostics", "frame", " Old format data");
        return super.encode();
    }
}
