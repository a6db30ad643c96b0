package com.yandex.metrica;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

/** A reporter's settings, parcelled in a bundle under "com.yandex.metrica.CounterConfiguration.data". */
public final class CounterConfiguration implements Parcelable {
    public static final Parcelable.Creator<CounterConfiguration> CREATOR = new ParcelableCreator(16);
    public final ContentValues data;

    public CounterConfiguration(ContentValues data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yandex.metrica.CounterConfiguration.data", data);
        parcel.writeBundle(bundle);
    }
}
