/*
 * Saves token data from an auth response into a key-value preference store. The constructor builds
 * two PrefStore instances from the same context, and saveAuthInfo writes only through
 * primaryStore. storeAuthInfo copies the raw tokens, lifetimes and optional user id, then derives
 * creation and expiry values, and uses -1 for any lifetime reported as -1.
 */
package app.elsanor;

import static app.elsanor.AccountLog.logError;
import static app.elsanor.AccountLog.logInfo;

import android.content.Context;

import prefs.PrefStore;
import storage.KeyValueStore;

import com.samsung.accessory.obsato.module.elsanor.server.response.SaAuthInfoResponse;

public final class AuthInfoHelper {
    public final PrefStore primaryStore;
    public final PrefStore secondaryStore;

    public AuthInfoHelper(final Context context) {
        this.primaryStore = new PrefStore(context);
        this.secondaryStore = new PrefStore(context);
    }

    public final void saveAuthInfo(final SaAuthInfoResponse authInfo, final boolean shouldSaveUserId) {
        // Only the primary store holds the auth info
        storeAuthInfo(this.primaryStore, authInfo, shouldSaveUserId);
    }

    private static void storeAuthInfo(final KeyValueStore store, final SaAuthInfoResponse authInfo,
                                      final boolean shouldSaveUserId) {
        final String tag = "SaDataHelper";
        logInfo(tag, "setAuthInfo()");

        // A null response writes nothing, so any earlier stored values stay in place.
        if (authInfo == null) {
            logInfo(tag, "setAuthInfo() auth info is null");
            return;
        }
        try {
            // expires_in is returned in seconds from backend
            long accessTokenExpiresInSecs = authInfo.accessTokenExpiresIn;
            long refreshTokenExpiresInSecs = authInfo.refreshTokenExpiresIn;
            // Store token attributes
            store.putString("access_token", authInfo.accessToken);
            store.putString("refresh_token", authInfo.refreshToken);
            store.putLong("access_token_expires_in", accessTokenExpiresInSecs);
            store.putLong("refresh_token_expires_in", refreshTokenExpiresInSecs);
            // When shouldSaveUserId is false an empty string is stored, which overwrites any
            // earlier id.
            String userId =
                    shouldSaveUserId ?
                            authInfo.userId : "";
            store.putString("userId", userId);
            // Each derived pair keeps -1 as a marker: a lifetime of -1 gives -1 for both the
            // creation time and the expiry value; otherwise the creation time is the current wall
            // clock in milliseconds.
            final long accessTokenLastUpdatedAt = accessTokenExpiresInSecs != -1 ?
                    System.currentTimeMillis() : -1;
            // Converts seconds to milliseconds, so 3600 becomes 3600000; the result is a duration,
            // stored apart from the creation time.
            final long accessTokenExpiryAt =
                    accessTokenExpiresInSecs != -1 ? accessTokenExpiresInSecs * 1000 : -1;
            final long refreshTokenLastUpdatedAt =
                    refreshTokenExpiresInSecs != -1 ? System.currentTimeMillis() : -1;
            final long refreshTokenExpiryAt = refreshTokenExpiresInSecs != -1 ?
                    refreshTokenExpiresInSecs * 1000 : -1;
            store.putLong("access_token_creation_time",
                    accessTokenLastUpdatedAt);
            store.putLong("access_token_expiry_time", accessTokenExpiryAt);
            store.putLong("refresh_token_creation_time",
                    refreshTokenLastUpdatedAt);
            store.putLong("refresh_token_expiry_time", refreshTokenExpiryAt);
        } catch (Exception e) {
            // Any exception from the store is logged and swallowed, so keys written before it
            // remain while later ones are skipped.
            logError(tag, "setAuthInfo() Exception: " + e);
        }
    }
}
