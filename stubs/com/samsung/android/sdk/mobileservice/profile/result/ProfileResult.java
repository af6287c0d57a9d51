package com.samsung.android.sdk.mobileservice.profile.result;

import com.samsung.android.sdk.mobileservice.profile.Profile;

/** Stands in for the mobile service SDK's profile result: the profile (a), null when none was read. */
public class ProfileResult {
    public final Profile a;

    public ProfileResult(Profile profile) {
        this.a = profile;
    }
}
