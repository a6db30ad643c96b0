// Stand-in for the sign-in SDK's web sign-in token (the SDK is not in the build): provider and token, parcelled.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaec implements Parcelable {
    public static final Parcelable.Creator<zzaec> CREATOR = new Parcelable.Creator<zzaec>() {
        @Override
        public zzaec createFromParcel(Parcel parcel) {
            return new zzaec(parcel.readString(), parcel.readString());
        }

        @Override
        public zzaec[] newArray(int size) {
            return new zzaec[size];
        }
    };

    public final String provider;
    public final String token;

    public zzaec(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(provider);
        parcel.writeString(token);
    }
}
