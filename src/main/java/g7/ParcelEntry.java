package g7;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

/**
 * A parcelable that ParcelCreator kind 29 makes; it carries no fields of its own.
 */
public class ParcelEntry implements Parcelable {
    public static final Parcelable.Creator<ParcelEntry> CREATOR = new ParcelCreator(29);

    public ParcelEntry() {
    }

    public ParcelEntry(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
