package installation;

/**
 * An installation as stored on the device: its id, registration status, tokens with their
 * creation time and lifetime, and the last server error.
 */
public final class PersistedInstallationEntry {
    /** The version of this record's layout. */
    public static final int REVISION = 1;

    public final String fid;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public PersistedInstallationEntry(String fid, RegistrationStatus registrationStatus, String authToken,
            String refreshToken, long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
