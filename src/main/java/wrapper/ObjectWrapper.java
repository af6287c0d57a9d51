package wrapper;

/**
 * Wraps one object (target) for the code that works on it; kind says what the target is.
 */
public class ObjectWrapper<T> {
    public final int kind;
    public final T target;

    public ObjectWrapper(int kind, T target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String toString() {
        return String.valueOf(target);
    }
}
