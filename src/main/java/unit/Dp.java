package unit;

/**
 * A length in dp, as the widget layouts pass insets and sizes around.
 */
public final class Dp {
    /** Read by callers that only need this class initialised; not a length itself. */
    public static final int DEFAULT = 0;

    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Dp && Float.compare(((Dp) obj).value, this.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value + ".dp";
    }
}
