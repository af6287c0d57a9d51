/*
 * Drives AIDL stubs of the profile, place and member-list interfaces by building each
 * transaction's Parcel by hand and calling transact, as a caller in another process would. Each
 * parcel starts with the interface token, followed by the arguments in the order the stub reads
 * them: 1 before a parcelable means it is present, 0 means null, and a callback travels as a
 * strong binder. The tests check what the stub's method receives. Where a plain binder carries the
 * callback, they also check the parcel that comes back to that binder when the method calls the
 * callback.
 */
package com.samsung.android.sdk.mobileservice.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.samsung.android.sdk.mobileservice.place.IMobileServicePlace;
import com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A service's Stub hands the data and the callback that a transaction carries to its method. */
@RunWith(RobolectricTestRunner.class)
public class MobileServiceBindersTest {
    @Test
    public void updateProfileGetsTheProfileAndTheCallback() throws Exception {
        // Slot 0 receives the profile and slot 1 the callback, as updateProfile gets them.
        Object[] seen = new Object[2];
        // Only updateProfile does anything; the other methods exist because the interface requires
        // them.
        IMobileServiceProfile.Stub service = new IMobileServiceProfile.Stub() {
            public int getProfileStatus(int type) { return 0; }
            public String getVersionName() { return null; }
            public Profile getProfile() { return null; }
            public String getProfileName() { return null; }
            public Bundle getProfileExtras() { return null; }
            public boolean refreshProfile(String profile, IProfileUpdateResultCallback callback) { return false; }
            public boolean updateProfile(Profile profile, IProfileUpdateResultCallback callback) {
                seen[0] = profile;
                seen[1] = callback;
                return true;
            }
            public boolean isPrivacyAgreed(Bundle bundle, IPrivacyUpdateResultCallback callback) { return false; }
            public void startSync(ISyncResultCallback callback) {}
        };
        // This is a local Stub, so reading its binder back in the same process yields the same
        // object, which assertSame relies on.
        IProfileUpdateResultCallback callback = new IProfileUpdateResultCallback.Stub() {
            public void onUpdateSuccess() {}
            public void onUpdateError(String state, String error_string) {}
        };
        // A separate parcel holds the two strings that Profile.CREATOR builds a profile from.
        // Rewinding it to 0 lets the creator read it from the start.
        Parcel name = Parcel.obtain();
        name.writeString("Ann");
        name.writeString("Lee");
        name.setDataPosition(0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
        // Marks the profile as present before its fields are written.
        data.writeInt(1);
        Profile.CREATOR.createFromParcel(name).writeToParcel(data, 0);
        data.writeStrongBinder(callback.asBinder());
        // The stub is a local Binder, so transact calls its onTransact at once on this thread.
        service.transact(IMobileServiceProfile.Stub.TRANSACTION_updateProfile, data, reply, 0);
        // readException throws if the stub wrote an exception. Otherwise the boolean result
        // follows as an int, where 1 means true.
        reply.readException();
        assertEquals(1, reply.readInt());
        assertEquals("Ann", ((Profile) seen[0]).C.c);
        assertSame(callback, seen[1]);
    }

    @Test
    public void profileRefreshAndSyncResultsReachARemoteCallback() throws Exception {
        // refreshProfile answers with an error and startSync with a success, both through the
        // callback passed in.
        IMobileServiceProfile.Stub service = new IMobileServiceProfile.Stub() {
            public int getProfileStatus(int type) { return 0; }
            public String getVersionName() { return null; }
            public Profile getProfile() { return null; }
            public String getProfileName() { return null; }
            public Bundle getProfileExtras() { return null; }
            public boolean refreshProfile(String profile, IProfileUpdateResultCallback callback) {
                callback.onUpdateError(profile, "offline");
                return true;
            }
            public boolean updateProfile(Profile profile, IProfileUpdateResultCallback callback) { return false; }
            public boolean isPrivacyAgreed(Bundle bundle, IPrivacyUpdateResultCallback callback) { return false; }
            public void startSync(ISyncResultCallback callback) { callback.onSyncSuccess(null); }
        };
        List<String> seen = new ArrayList<>();
        // A binder from another process: no callback object is attached to it here.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The first call must be the refresh error, read as two strings; every later call
                // is read as the sync result, an int. enforceInterface throws if the token names
                // another callback interface.
                if (seen.isEmpty()) {
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
                    seen.add(code + " " + data.readString() + " " + data.readString());
                } else {
                    data.enforceInterface("com.samsung.android.sdk.mobileservice.profile.ISyncResultCallback");
                    // The null bundle passed to onSyncSuccess arrives here as the int 0.
                    seen.add(code + " " + data.readInt());
                }
                // Replies with no exception, so the callback proxy's own reply check passes.
                reply.writeNoException();
                return true;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
        // refreshProfile takes a plain string followed by the callback binder, with no presence
        // flag in front of the string.
        data.writeString("me");
        data.writeStrongBinder(remote);
        service.transact(IMobileServiceProfile.Stub.TRANSACTION_refreshProfile, data, reply, 0);
        reply.readException();
        assertEquals(1, reply.readInt());
        // New parcels are used so the second call's data starts with its own interface token.
        data = Parcel.obtain();
        reply = Parcel.obtain();
        data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
        data.writeStrongBinder(remote);
        service.transact(IMobileServiceProfile.Stub.TRANSACTION_startSync, data, reply, 0);
        reply.readException();
        // Each entry is the transaction code the remote binder received followed by its arguments:
        // code 2 with the profile name and the message, then code 1 with the null marker 0.
        assertEquals(Arrays.asList("2 me offline", "1 0"), seen);
    }

    @Test
    public void createPlaceGetsTheBundleAndARemoteCallback() throws Exception {
        Object[] seen = new Object[2];
        IMobileServicePlace.Stub service = new IMobileServicePlace.Stub() {
            public List getNearbyPlaces(int count) { return null; }
            public List getPlaces() { return null; }
            public int getPlaceCount() { return 0; }
            public void requestSync(IPlaceResultCallback callback) {}
            public void createPlace(Bundle place, IPlaceResultCallback callback) {
                seen[0] = place;
                seen[1] = callback;
            }
            public void updatePlace(Bundle place, IPlaceResultCallback callback) {}
            public void deletePlace(String id, IPlaceResultCallback callback) {}
            public int getPlaceVersion() { return 0; }
        };
        Bundle place = new Bundle();
        place.putString("name", "Home");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
        // Marks the bundle as present before its contents are written.
        data.writeInt(1);
        place.writeToParcel(data, 0);
        // A binder from another process: no callback object is attached to it here.
        data.writeStrongBinder(new Binder());
        // The transaction code is given as the literal 3.
        service.transact(3 /* createPlace */, data, reply, 0);
        reply.readException();
        assertEquals("Home", ((Bundle) seen[0]).getString("name"));
        // The callback is a proxy built around the plain binder, not an object the test holds, so
        // only its presence can be checked.
        assertNotNull(seen[1]);
    }

    @Test
    public void memberListCallbackGetsTheMembersTheErrorAndTheResultBundle() throws Exception {
        List<Object> seen = new ArrayList<>();
        // Each method adds what it received, so the list's order is the order of the calls.
        IMemberListResultCallback.Stub callback = new IMemberListResultCallback.Stub() {
            public void onSuccess(List<Bundle> members) { seen.add(members); }
            public void onError(String message, long code) { seen.add(code + " " + message); }
            public void onResult(Bundle result) { seen.add(result); }
        };
        Bundle member = new Bundle();
        member.putString("name", "Ann");
        Bundle error = new Bundle();
        error.putLong("error_code", 7L);
        String descriptor = "com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback";
        // Sends four transactions. Codes 1 to 3 carry their own method's arguments, and Math.min
        // sends the fourth as code 3 again, this time with a 0, so onResult receives null.
        for (int code = 1; code <= 4; code++) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken(descriptor);
            if (code == 1) {
                // onSuccess's members are written as a typed list of bundles.
                data.writeTypedList(Collections.singletonList(member));
            } else if (code == 2) {
                // onError's arguments are written with the long first and the message second; the
                // callback joins them as the text 5 no group.
                data.writeLong(5L);
                data.writeString("no group");
            } else if (code == 3) {
                // Marks the result bundle as present and then writes it.
                data.writeInt(1);
                error.writeToParcel(data, 0);
            } else {
                // This 0 with no bundle after it is what makes seen.get(3) null.
                data.writeInt(0);
            }
            callback.transact(Math.min(code, 3), data, reply, 0);
            reply.readException();
        }
        assertEquals("Ann", ((List<Bundle>) seen.get(0)).get(0).getString("name"));
        assertEquals("5 no group", seen.get(1));
        assertEquals(7L, ((Bundle) seen.get(2)).getLong("error_code"));
        assertNull(seen.get(3));
    }
}
