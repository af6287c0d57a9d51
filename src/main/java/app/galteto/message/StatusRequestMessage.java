package app.galteto.message;

/**
 * Asks the earbuds for their status (41); the reply restarts nothing, a missing reply ends in
 * TimeoutMessage41.
 */
public final class StatusRequestMessage extends SppMessage {
    public static final byte MSG_ID = 41;

    public StatusRequestMessage() {
        super(MSG_ID);
    }
}
