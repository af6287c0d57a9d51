package com.samsung.android.sdk.mobileservice.profile;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;
import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileImageUrlResult;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;

/**
 * Stands in for the mobile service SDK's profile API of a session ("ProfileService"). No account is
 * signed in on this device, so the profile and its image URL read as absent.
 */
public class ProfileApi extends SeMobileServiceApi {
    public ProfileApi(SeMobileServiceSession session) {
        super(session);
    }

    @Override
    public final String[] getServiceNames() {
        return new String[]{"ProfileService"};
    }

    /** The account's profile: none, as no account is signed in. */
    public ProfileResult getProfile() {
        return new ProfileResult(null);
    }

    /** The account's profile image URL: none, as no account is signed in. */
    public ProfileImageUrlResult getProfileImageUrl() {
        return new ProfileImageUrlResult(null);
    }
}
