/*
 * Carries an aging test report in either direction. The sending constructor stores the bytes to
 * send, and the parsing constructor takes the payload of a received frame and logs it as hex.
 */
package app.galteto.message;

import logging.AppLog;

public final class AgingTestReportMessage extends SppMessage {
    public final byte[] reportPayload;
    /**
     * The value 1 marks a message built for sending and 0 marks one parsed from a frame;
     * buildPayload switches on this value.
     */
    public final int reportMode;

    public AgingTestReportMessage(byte spp_type, byte[] reportPayload) {
        super(spp_type);
        this.reportMode = 1;
        this.reportPayload = reportPayload;
    }

    public AgingTestReportMessage(byte[] bytes) {
        super(bytes);
        this.reportMode = 0;
        this.reportPayload = getPayload();
        StringBuilder sb = new StringBuilder();
        byte[] reportBytes = this.reportPayload;
        int length = this.reportPayload.length;

        for (int i = 0; i < length; ++i) {
            // Each byte becomes two uppercase hex digits and a space, so the bytes {0x0A, 0xFF}
            // are logged as "0A FF ".
            sb.append(String.format("%02X ", reportBytes[i]));
        }

        AppLog.log("Piano_MsgAgingTestReport", "MsgAgingTestReport : " + sb.toString());
    }

    @Override
    public byte[] buildPayload() {
        switch (this.reportMode) {
            case 1:
                return this.reportPayload;
            default:
                // A parsed report returns null here, so encode would frame only the type byte.
                return null;
        }
    }
}
