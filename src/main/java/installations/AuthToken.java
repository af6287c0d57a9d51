package installations;

/**
 * An installation's auth token: the token (none when the request failed), when it expires, and
 * how the request ended.
 */
public final class AuthToken {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenStatus status;

    public AuthToken(String token, long tokenExpirationTimestamp, TokenStatus status) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.status = status;
    }
}
