package app.galteto.message;

/**
 * Handed to the core service when the serial number request (41) got no reply in time.
 */
public final class TimeoutMessage41 extends SppMessage {
    public TimeoutMessage41() {
        super(StatusRequestMessage.MSG_ID);
    }
}
