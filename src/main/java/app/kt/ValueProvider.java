package app.kt;

/**
 * Shared by the lazy holders and InitializedValue; the lazy ones compute the value on the first
 * call.
 */
public interface ValueProvider {
    Object getValue();
}
