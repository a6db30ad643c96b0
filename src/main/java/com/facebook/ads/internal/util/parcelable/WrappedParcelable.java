package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

/**
 * A parcelable that ParcelCreator kind 22 makes; it carries no fields of its own.
 */
public class WrappedParcelable implements Parcelable {
    public static final Parcelable.Creator<WrappedParcelable> CREATOR = new ParcelCreator(22);

    public WrappedParcelable() {
    }

    public WrappedParcelable(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
