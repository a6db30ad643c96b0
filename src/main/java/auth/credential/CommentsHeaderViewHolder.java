package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A parcelled sign-in record of one text (ParcelableCreator kind 4). */
public final class CommentsHeaderViewHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommentsHeaderViewHolder> CREATOR = new ParcelableCreator(4);
    public final String value;

    public CommentsHeaderViewHolder(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
