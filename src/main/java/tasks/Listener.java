package tasks;

/**
 * A listener waiting for a task to complete.
 */
public interface Listener {
}
