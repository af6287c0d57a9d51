package request;

/**
 * Hears how a request to the update server ended: whether its answer was a success, and the
 * status code it carried.
 */
public interface RequestListener {
    void onResponse(boolean success, int statusCode);
}
