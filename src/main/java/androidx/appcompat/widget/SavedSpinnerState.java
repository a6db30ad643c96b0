package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a spinner: the state of the class above it, restored from a parcel.
 */
public class SavedSpinnerState extends AbsSavedState {
    public static final Parcelable.Creator<SavedSpinnerState> CREATOR = new ParcelCreator(7);

    public SavedSpinnerState(Parcel source) {
        super(source, SavedSpinnerState.class.getClassLoader());
    }

    public SavedSpinnerState(Parcelable superState) {
        super(superState);
    }
}
