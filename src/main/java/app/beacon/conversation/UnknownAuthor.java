/*
 * Singleton ThreadAuthor without fields, so the default identity equality applies to its one
 * INSTANCE.
 */
package app.beacon.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownAuthor extends ThreadAuthor {

    public static final UnknownAuthor INSTANCE = new UnknownAuthor();

    public static final Parcelable.Creator<UnknownAuthor> CREATOR = new ParcelableCreator(24);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only a fixed int is written, because the instance has no state to store.
        out.writeInt(1);
    }
}
