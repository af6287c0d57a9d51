package callback;

/**
 * A callback that passes what it is told on to its target; kind says which of the target's
 * roles answers.
 */
public final class TaggedCallback {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
