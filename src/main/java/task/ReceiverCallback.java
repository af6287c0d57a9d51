package task;

/**
 * What a loader hands its results to: the LoaderInfo that registered with it. The loader keeps
 * one at a time, and only the registered one may unregister.
 */
public interface ReceiverCallback {
}
