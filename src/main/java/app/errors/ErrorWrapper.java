package app.errors;

/**
 * An error wrapper.
 */
public final class ErrorWrapper extends RuntimeException {
    /**
     * Constructor.
     *
     * @param msg   message.
     * @param cause cause.
     */
    public ErrorWrapper(String msg, Throwable cause) {
        // Keeps the cause so its stack trace stays reachable from this exception.
        super(msg, cause);
    }
}
