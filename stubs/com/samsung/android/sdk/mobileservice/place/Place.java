package com.samsung.android.sdk.mobileservice.place;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stands in for the mobile service SDK's place: its name and creation time, from a Bundle or a Parcel. */
public class Place implements Parcelable {
    public final String name;
    public final long timestamp;

    public Place(Bundle bundle) {
        this.name = bundle.getString("name");
        this.timestamp = bundle.getLong("timestamp");
    }

    protected Place(Parcel in) {
        this.name = in.readString();
        this.timestamp = in.readLong();
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(timestamp);
    }
}
