package app.errors;

/**
 * Supplies a value.
 */
public interface ValueSupplier {
    /**
     * The result is a plain Object, so callers must cast it.
     */
    Object getValue();
}
