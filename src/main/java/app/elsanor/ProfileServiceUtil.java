/*
 * Keeps the current profile-service session and fetch subscription in static fields, and finishes
 * a request through disconnectAndDeliver. mapToProfileData turns two result objects into a
 * ProfileData and puts empty strings in place of absent values.
 */
package app.elsanor;

import static app.elsanor.AccountLog.logInfo;

import android.util.Log;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileImageUrlResult;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;

public abstract class ProfileServiceUtil {
    public static SeMobileServiceSessionImpl session;
    public static io.reactivex.rxjava3.disposables.Disposable disposable;

    public static void disconnectAndDeliver(final ResultCallback callback, ProfileData data) {
        final String tag = "SaProfileServiceUtil";
        logInfo(tag, "disconnectAndSetResult");

        // A null result becomes an empty ProfileData, so the callback never receives null.
        if (data == null) {
            data = new ProfileData();
        }
        // The callback runs only while a session is held; because the session is then cleared, a
        // second call for the same request delivers nothing.
        if (session != null) {
            session.c();
            session = null;
            callback.accept(data);
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public static ProfileData mapToProfileData(final ProfileResult profileResult,
                              final ProfileImageUrlResult profileImageUrlResult) {
        final String tag = "SaProfileServiceUtil";
        logInfo(tag, "mapToProfileData");

        // With no profile object, the image URL result is ignored and all three fields stay empty.
        if (profileResult.a == null) {
            Log.w("Piano_ElsaNor(B)", AccountLog.concatMessage(tag) + "mapToProfileData - no result");
            return new ProfileData();
        }
        final ProfileData data = new ProfileData();

        final Profile.AccountName accountName = profileResult.a.C;
        data.firstName = accountName.c != null ? accountName.c : "";
        data.lastName = accountName.d != null ? accountName.d : "";
        data.imageUrl =
                profileImageUrlResult.a != null ? profileImageUrlResult.a : "";

        return data;
    }
}
