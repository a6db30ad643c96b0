package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

/**
 * A parcelable that ParcelCreator kind 26 makes; it carries no fields of its own.
 */
public class CountryEntry implements Parcelable {
    public static final Parcelable.Creator<CountryEntry> CREATOR = new ParcelCreator(26);

    public CountryEntry() {
    }

    public CountryEntry(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
