package holder;

/**
 * Holds a piece of state that observers follow.
 */
public interface StateHolder {
}
