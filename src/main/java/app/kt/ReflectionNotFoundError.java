/*
 * An Error with a message, with a fixed default message and a form that also keeps a cause.
 */
package app.kt;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionNotFoundError extends Error {
    public ReflectionNotFoundError(String message, int kind) {
        super(message);
        // Rejects a null message, after the superclass has already received it.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public ReflectionNotFoundError() {
        super("Kotlin reflection implementation is not found at runtime. " +
                "Make sure you have kotlin-reflect.jar in the classpath");
    }

    public ReflectionNotFoundError(String message, Throwable cause) {
        super(message, cause);
    }
}
