package app.galteto.message;

/**
 * Asks the earbuds for their serial numbers (41, DEBUG_SERIAL_NUMBER); the reply is a
 * DebugSerialNumberMessage, a missing reply ends in TimeoutMessage41.
 */
public final class StatusRequestMessage extends SppMessage {
    public static final byte MSG_ID = 41;

    public StatusRequestMessage() {
        super(MSG_ID);
    }
}
