package app.signature;

/**
 * What is known of a parameter's or return value's type beyond its JVM descriptor: here, whether
 * it may be null.
 */
public final class TypeInfo {
    public final boolean nullable;

    public TypeInfo(boolean nullable) {
        this.nullable = nullable;
    }
}
