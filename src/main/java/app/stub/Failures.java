package app.stub;

/**
 * Raises the failure of a path that must not be reached, such as a receiver kind with no
 * handling: an IllegalStateException naming the object it was given.
 */
public final class Failures {
    private Failures() {
    }

    public static void raise(Object target) {
        throw new IllegalStateException("Unexpected: " + target);
    }
}
