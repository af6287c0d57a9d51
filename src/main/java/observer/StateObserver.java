package observer;

/**
 * Follows a state holder.
 */
public interface StateObserver {
}
