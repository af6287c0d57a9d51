/*
 * Cancellation exception for a block that ran past its time limit; it carries a fixed message and
 * the limit in milliseconds.
 */
package app.session;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellation extends CancellationException {
    public final String message = "Timed out of executing block.";
    public final int timeMillis;

    public TimeoutCancellation(int i) {
        super("Timed out of executing block.");
        this.timeMillis = i;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Returns without filling in a stack trace, which keeps it cheap to create on each
        // timeout.
        return this;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        // For a limit of 5000 the text is "TimeoutCancellationException(Timed out of executing
        // block., 5000)".
        StringBuilder sb = new StringBuilder("TimeoutCancellationException(");
        sb.append(this.message);
        sb.append(", ");
        sb.append(this.timeMillis);
        sb.append(")");
        return sb.toString();
    }
}
