package com.melvinia.beacon.internal.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** A file of a conversation's thread: its id, name and address, kept in the thread's list item across recreation. */
public final class BeaconAttachment implements Parcelable {
    public final String id;
    public final String filename;
    public final String url;

    public BeaconAttachment(String id, String filename, String url) {
        this.id = id;
        this.filename = filename;
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(filename);
        out.writeString(url);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BeaconAttachment)) {
            return false;
        }
        BeaconAttachment that = (BeaconAttachment) other;
        return Objects.equals(id, that.id) && Objects.equals(filename, that.filename) && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, filename, url);
    }

    public static final Creator<BeaconAttachment> CREATOR = new Creator<BeaconAttachment>() {
        @Override
        public BeaconAttachment createFromParcel(Parcel in) {
            return new BeaconAttachment(in.readString(), in.readString(), in.readString());
        }

        @Override
        public BeaconAttachment[] newArray(int size) {
            return new BeaconAttachment[size];
        }
    };
}
