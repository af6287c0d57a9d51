package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

/** Stands in for the mobile service SDK's account profile; only its account name (C) is read. */
public class Profile implements Parcelable {
    /** The account name: c is the given name, d the family name. */
    public static class AccountName {
        public String c;
        public String d;
    }

    public final AccountName C = new AccountName();

    protected Profile(Parcel in) {
        C.c = in.readString();
        C.d = in.readString();
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(C.c);
        dest.writeString(C.d);
    }
}
