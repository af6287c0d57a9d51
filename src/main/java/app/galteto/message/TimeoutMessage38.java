package app.galteto.message;

/**
 * Handed to the core service when the reply awaited under timer 38 did not come.
 */
public final class TimeoutMessage38 extends SppMessage {
    public TimeoutMessage38() {
        super((byte) 38);
    }
}
