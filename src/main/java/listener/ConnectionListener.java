package listener;

/**
 * Told the result of a connection request that succeeded.
 */
public interface ConnectionListener {
    void onSuccess(Object result);
}
