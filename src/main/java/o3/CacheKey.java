package o3;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelCreator;

import java.util.Map;

/**
 * An image cache key: the key text and the extra values that tell its variants apart.
 */
public final class CacheKey implements Parcelable {
    public static final Parcelable.Creator<CacheKey> CREATOR = new ParcelCreator(21);

    public final String key;
    public final Map<String, String> extras;

    public CacheKey(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && key.equals(((CacheKey) o).key) && extras.equals(((CacheKey) o).extras);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + extras.hashCode();
    }

    @Override
    public String toString() {
        return "CacheKey(key=" + key + ", extras=" + extras + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Key, entry count, then each entry's key and value: the order kind 21 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(extras.size());
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
