package installations;

/**
 * How a request for an installation's auth token ended.
 */
public enum TokenStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
