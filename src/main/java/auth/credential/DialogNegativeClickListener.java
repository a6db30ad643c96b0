package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A parcelled sign-in record of four texts and a flag (ParcelableCreator kind 3). */
public final class DialogNegativeClickListener extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DialogNegativeClickListener> CREATOR = new ParcelableCreator(3);
    public final boolean flag;
    public final String value1;
    public final String value2;
    public final String value3;
    public final String value4;

    public DialogNegativeClickListener(boolean flag, String value1, String value2, String value3, String value4) {
        this.flag = flag;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, value1, false);
        SafeParcelWriter.writeString(parcel, 2, value2, false);
        SafeParcelWriter.writeString(parcel, 3, value3, false);
        SafeParcelWriter.writeString(parcel, 4, value4, false);
        SafeParcelWriter.writeBoolean(parcel, 5, flag);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
