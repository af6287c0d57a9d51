/*
 * Wraps a non-null Throwable as the failed outcome held in a Result, and two Failures are equal
 * when their exceptions are equal.
 */
package app.kt;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        // A null exception is rejected here, so hashCode can call it without a check.
        Intrinsics.checkNotNullParameter(exception, "exception");

        this.exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
