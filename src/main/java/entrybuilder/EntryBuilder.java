/*
 * Collects a stored installation record's fields and makes the record in build(), which fails
 * until a registration status is set; every other field may stay null or zero.
 */
package entrybuilder;

import installation.PersistedInstallationEntry;
import installation.RegistrationStatus;

/**
 * Builds a stored installation record; the status is required.
 */
public final class EntryBuilder {
    public String fid;
    public RegistrationStatus registrationStatus;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;

    public EntryBuilder setRegistrationStatus(RegistrationStatus status) {
        // Null fails here, at the setter's caller, rather than later in build().
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.registrationStatus = status;
        return this;
    }

    public PersistedInstallationEntry build() {
        // Only the status is checked; the other fields pass through unchanged.
        if (registrationStatus == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new PersistedInstallationEntry(fid, registrationStatus, authToken, refreshToken,
                tokenCreationEpochInSecs, expiresInSecs, fisError);
    }
}
