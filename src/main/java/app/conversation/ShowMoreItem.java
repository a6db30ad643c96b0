/*
 * List row standing in for thread items hidden behind a show-more control. It compares, hashes and
 * prints by its hidden list. It parcels itself as the list size followed by each thread item's own
 * parcel data.
 */
package app.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ShowMoreItem extends ConversationListItem {
    public static final Parcelable.Creator<ShowMoreItem> CREATOR = new ParcelableCreator(13);
    /**
     * Held as given, not copied; writeToParcel expects every element to be a ThreadItem.
     */
    public final List hiddenItems;

    public ShowMoreItem(ArrayList arrayList) {
        this.hiddenItems = arrayList;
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
        if (!(obj instanceof ShowMoreItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hiddenItems, ((ShowMoreItem) obj).hiddenItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hiddenItems.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowMore(hiddenItems=" + this.hiddenItems + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List list = this.hiddenItems;
        // The count goes first so the reader knows how many items follow; for example, two items
        // write 2 and then both items' data.
        parcel.writeInt(list.size());
        for (ThreadItem threadItem : (List<ThreadItem>) list) {
            threadItem.writeToParcel(parcel, i);
        }
    }
}
