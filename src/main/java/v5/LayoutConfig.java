package v5;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

/**
 * A parcelable that ParcelCreator kind 23 makes; it carries no fields of its own.
 */
public class LayoutConfig implements Parcelable {
    public static final Parcelable.Creator<LayoutConfig> CREATOR = new ParcelCreator(23);

    public LayoutConfig() {
    }

    public LayoutConfig(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
