package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A parcelled sign-in record without fields (ParcelableCreator kind 1). */
public final class TypingViewHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TypingViewHolder> CREATOR = new ParcelableCreator(1);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
