package auth.extras;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import auth.credential.ParcelableCreator;

/** A parcelled bundle of extras (ParcelableCreator kind 5, field 2). */
public final class BundleData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleData> CREATOR = new ParcelableCreator(5);
    public final Bundle bundle;

    public BundleData(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
