package com.samsung.android.sdk.mobileservice.profile.result;

/** Stands in for the mobile service SDK's profile image result: the image URL (a), null when none. */
public class ProfileImageUrlResult {
    public final String a;

    public ProfileImageUrlResult(String url) {
        this.a = url;
    }
}
