package executor;

/**
 * A task handed to an executor's queue and run once on its thread.
 */
public interface QueuedTask extends Runnable {
}
