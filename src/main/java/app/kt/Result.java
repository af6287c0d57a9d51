/*
 * Holds a raw outcome value: a Failure instance marks an error and any other value a success, and
 * equality and hashing follow the held value.
 */
package app.kt;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Holds either a successful value or a {@link Failure}.
 */
public final class Result implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw held value, not a Result, and returns the wrapped exception only for a
     * Failure, else null.
     */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof Result) && Intrinsics.areEqual(this.value, ((Result) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value instanceof Failure
                ? value.toString() // "Failure($exception)"
                : "Success(" + value + ")";
    }
}
