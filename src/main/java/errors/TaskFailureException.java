package errors;

/**
 * A Play services task that failed, as handed on to whoever waits for its result (kind 0: the
 * messaging token's fetch); the task's exception is the cause.
 */
public final class TaskFailureException extends RuntimeException {
    public final int kind;

    public TaskFailureException(Exception cause, int kind) {
        super(cause);
        this.kind = kind;
    }
}
