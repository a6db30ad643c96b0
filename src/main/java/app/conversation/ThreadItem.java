/*
 * List row wrapping one thread entry's UI model; its equality, hash and text all follow the
 * wrapped model.
 */
package app.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;
import app.beacon.conversation.ThreadItemUi;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadItem extends ConversationListItem {
    public static final Parcelable.Creator<ThreadItem> CREATOR = new ParcelableCreator(14);
    public final ThreadItemUi item;

    public ThreadItem(ThreadItemUi threadItemUi) {
        // Rejects null, so hashCode and equals can use item directly.
        Intrinsics.checkNotNullParameter(threadItemUi, "item");
        this.item = threadItemUi;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, ((ThreadItem) obj).item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Thread(item=...), not ThreadItem.
        return "Thread(item=" + this.item + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes only the wrapped model's data with no type marker, so ShowMoreItem's parcel is
        // its count followed by these payloads back to back.
        this.item.writeToParcel(parcel, i);
    }
}
