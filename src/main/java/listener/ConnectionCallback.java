package listener;

/**
 * Told when a connection request is over, whatever its result.
 */
public interface ConnectionCallback {
    void onComplete();
}
