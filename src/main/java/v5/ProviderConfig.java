package v5;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

/**
 * A parcelable that ParcelCreator kind 24 makes; it carries no fields of its own.
 */
public class ProviderConfig implements Parcelable {
    public static final Parcelable.Creator<ProviderConfig> CREATOR = new ParcelCreator(24);

    public ProviderConfig() {
    }

    public ProviderConfig(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
