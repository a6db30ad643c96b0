package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a fragment: the state of the class above it, restored from a parcel.
 */
public class SavedFragmentState extends AbsSavedState {
    public static final Parcelable.Creator<SavedFragmentState> CREATOR = new ParcelCreator(14);

    public SavedFragmentState(Parcel source) {
        super(source, SavedFragmentState.class.getClassLoader());
    }

    public SavedFragmentState(Parcelable superState) {
        super(superState);
    }
}
