package e1;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

/**
 * A parcelable that ParcelCreator kind 9 makes; it carries no fields of its own.
 */
public class ParcelRecord implements Parcelable {
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelCreator(9);

    public ParcelRecord() {
    }

    public ParcelRecord(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
