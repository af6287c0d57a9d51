package font;

/**
 * A font resolved at once: its typeface, which never changes.
 */
public final class ResolvedValue implements ResolveResult {
    public final Object value;

    public ResolvedValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
