package dispatch;

/**
 * Runs a block of work on the threads it owns.
 */
public interface WorkDispatcher {
}
