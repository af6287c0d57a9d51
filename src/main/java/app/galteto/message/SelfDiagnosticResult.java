/*
 * Parses a self-diagnostic result whose layout depends on the command byte passed in. For -22 the
 * whole array is kept as data; for 45 the byte at index 4 is the earbud id and index 5 a touch
 * flag; for any other command only the earbud id at index 4 is read.
 */
package app.galteto.message;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public final class SelfDiagnosticResult extends SppMessage {
    public int budsId;
    public byte touchFlag;
    public byte[] data;

    public SelfDiagnosticResult(byte command, byte[] bytes) {
        super(bytes);
        SDLog.logMessageWithDetail("[SelfDiagnostics]__MsgSDTestResult", "MsgSDTestResult", "MsgSDTestResult: " + command);

        if (-22 != command) {
            if (45 != command) {
                this.budsId = bytes[4];
                SDLog.logMessageWithDetail("MsgSDTestResult ", "MsgSDTestResult", "budsId " + this.budsId);
            } else {
                this.budsId = bytes[4];
            }
        } else {
            this.data = bytes;
        }

        // This chain decides the final field values. For -22 budsId and touchFlag stay 0, and for
        // ids other than 45 touchFlag stays 0.
        if (-22 == command) {
            this.data = bytes;
        } else if (45 == command) {
            this.budsId = bytes[4];
            this.touchFlag = bytes[5];
            SDLog.logMessageWithDetail("MsgSDTestResult ", "MsgSDTestResult", "budsId " + this.budsId);
            // A touch flag of -2 only adds a log line; it does not change any field.
            if (-2 == this.touchFlag) {
                SDLog.logMessageWithDetail("[SelfDiagnostics]__MsgSDTestResult", "MsgSDTestResult", "matched, touch flag is for self diagnostics second MR");
            }
        } else {
            this.budsId = bytes[4];
            SDLog.logMessageWithDetail("MsgSDTestResult ", "MsgSDTestResult", "budsId " + this.budsId);
        }

    }
}
