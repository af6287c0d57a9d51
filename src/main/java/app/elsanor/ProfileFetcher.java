package app.elsanor;

import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import java.util.concurrent.Callable;

/**
 * Reads the signed-in account's profile over the open profile session, off the main thread: its
 * name and image URL, as ProfileData (ProfileServiceUtil.mapToProfileData). Built by
 * ProfileSessionCallback once the session is connected (delegates.Dispatcher's kind 10, whose body
 * the merged class lost).
 */
public final class ProfileFetcher implements Callable<Object> {
    @Override
    public final Object call() {
        ProfileApi profileApi = new ProfileApi(ProfileServiceUtil.session);
        return ProfileServiceUtil.mapToProfileData(profileApi.getProfile(), profileApi.getProfileImageUrl());
    }
}
