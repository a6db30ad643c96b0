/*
 * A ThreadAuthor identified by required initials plus an optional name and image URL, parcelable
 * and compared by value. writeToParcel writes the three strings in field order, and a shared
 * ParcelableCreator supplies the CREATOR.
 */
package app.beacon.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerAuthor extends ThreadAuthor {

    public static final Parcelable.Creator<CustomerAuthor> CREATOR = new ParcelableCreator(22);

    public final String initials;

    public final String name;

    public final String imageUrl;

    public CustomerAuthor(String initials, String name, String imageUrl) {
        Intrinsics.checkNotNullParameter(initials, "initials");

        this.initials = initials;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof CustomerAuthor)) return false;

        if (!Intrinsics.areEqual(initials, ((CustomerAuthor) other).initials)) return false;
        if (!Intrinsics.areEqual(name, ((CustomerAuthor) other).name)) return false;
        if (!Intrinsics.areEqual(imageUrl, ((CustomerAuthor) other).imageUrl)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = initials.hashCode();
        // name and imageUrl may be null and then add 0. initials is required, so its hash is taken
        // directly.
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return "Customer(initials=" + initials + ", name=" + name + ", image=" + imageUrl + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // Parcel data is read back by position, so reading must follow this order: initials, name,
        // imageUrl. writeString also carries null values.
        out.writeString(initials);
        out.writeString(name);
        out.writeString(imageUrl);
    }
}
