package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a linear layout manager: the state of the class above it, restored from a parcel.
 */
public class SavedLinearState extends AbsSavedState {
    public static final Parcelable.Creator<SavedLinearState> CREATOR = new ParcelCreator(16);

    public SavedLinearState(Parcel source) {
        super(source, SavedLinearState.class.getClassLoader());
    }

    public SavedLinearState(Parcelable superState) {
        super(superState);
    }
}
