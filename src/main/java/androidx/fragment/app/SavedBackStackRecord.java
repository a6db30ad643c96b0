package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a back stack entry: the state of the class above it, restored from a parcel.
 */
public class SavedBackStackRecord extends AbsSavedState {
    public static final Parcelable.Creator<SavedBackStackRecord> CREATOR = new ParcelCreator(11);

    public SavedBackStackRecord(Parcel source) {
        super(source, SavedBackStackRecord.class.getClassLoader());
    }

    public SavedBackStackRecord(Parcelable superState) {
        super(superState);
    }
}
