package listener;

/**
 * Told why a connection request failed.
 */
public interface ConnectionStateListener {
    void onFailure(Exception exception);
}
