package register;

/**
 * Stands in for the analytics SDK's callback for an agreement sent to its server: the sender,
 * the agreement key and its time.
 */
public final class AgreementCallback {
    public final Object logSender;
    public final String key;
    public final long timestamp;

    public AgreementCallback(Object logSender, String key, long timestamp) {
        this.logSender = logSender;
        this.key = key;
        this.timestamp = timestamp;
    }
}
