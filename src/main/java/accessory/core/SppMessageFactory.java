package accessory.core;

import app.galteto.message.BooleanStatus;
import app.galteto.message.BooleanStatusReply;
import app.galteto.message.CradleSerialMessage;
import app.galteto.message.DebugSerialNumberMessage;
import app.galteto.message.DebugSkuMessage;
import app.galteto.message.DualBooleanStatus;
import app.galteto.message.EqStatusMessage;
import app.galteto.message.ExtendedStatusUpdate;
import app.galteto.message.FmmConfigMessage;
import app.galteto.message.NoiseControlsUpdate;
import app.galteto.message.PairByteMessage;
import app.galteto.message.SelfDiagnosticResult;
import app.galteto.message.SppMessage;
import app.galteto.message.StatusRequestMessage;
import app.galteto.message.StatusUpdatedMsg;
import app.galteto.message.UsageReportMessage;
import app.galteto.message.VersionInfo;
import app.galteto.message.VersionInfoLongMessage;
import ota.BinNameMsg;
import ota.DataProgressMsg;
import ota.DataTransMsg;
import ota.ParaNegotiationMsg;
import ota.SimpleMsg;

/**
 * Turns a received frame into the message type SppMessageHandler (or a listener of the core
 * service) expects for its id; ids read only as plain messages stay SppMessage.
 */
public final class SppMessageFactory {
    private SppMessageFactory() {
    }

    public static SppMessage create(byte[] frame) {
        byte id = frame.length > 3 ? frame[3] : 0;
        switch (id) {
            case -102:
                return new BooleanStatus(frame);
            case -101:
                return new BooleanStatusReply(frame);
            case -100:
                return new DualBooleanStatus(frame);
            case -98:
                return new PairByteMessage(frame);
            case -84:
                return new FmmConfigMessage(frame);
            // The software update's answers: bin name (0xb1), parameters (0xb2), progress (0xb4)
            // and error (0xb5), whose ids the first commit names nowhere (README), data request (0xc0).
            case -79:
                return new BinNameMsg(frame);
            case -78:
                return new ParaNegotiationMsg(frame);
            case -76:
                return new DataProgressMsg(frame);
            case -75:
                return new SimpleMsg(frame);
            case -64:
                return new DataTransMsg(frame);
            case -51:
                return new CradleSerialMessage(frame);
            case -37:
                return new EqStatusMessage(frame);
            case -23:
            case -22:
            case -6:
            case -5:
            case -4:
            case 45:
                return new SelfDiagnosticResult(id, frame);
            case 64:
                return new UsageReportMessage(frame);
            case DebugSkuMessage.MSG_ID:
                return new DebugSkuMessage(frame);
            case 38:
                // DEBUG_GET_ALL_DATA: the versions in their long form (20-character software
                // versions, a payload of 44 bytes) or their short one (9 bytes).
                return frame.length - 7 >= 44 ? new VersionInfoLongMessage(frame) : new VersionInfo(frame);
            case StatusRequestMessage.MSG_ID:
                return new DebugSerialNumberMessage(frame);
            case 119:
                return new NoiseControlsUpdate(frame);
            case StatusUpdatedMsg.MSG_ID:
                return new StatusUpdatedMsg(frame);
            case ExtendedStatusUpdate.MSG_ID:
                return new ExtendedStatusUpdate(frame);
            default:
                return new SppMessage(frame);
        }
    }
}
