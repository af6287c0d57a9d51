package listeners;

/**
 * Marks an object that is registered to be told about changes.
 */
public interface Listener {
}
