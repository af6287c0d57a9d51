package app.support;

/**
 * A mutable reference to one value: a lambda sets it and the code that made the holder reads it
 * back afterwards.
 */
public final class SizeHolder {
    public Object value;
}
