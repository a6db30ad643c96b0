package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a fragment manager: the state of the class above it, restored from a parcel.
 */
public class SavedManagerState extends AbsSavedState {
    public static final Parcelable.Creator<SavedManagerState> CREATOR = new ParcelCreator(13);

    public SavedManagerState(Parcel source) {
        super(source, SavedManagerState.class.getClassLoader());
    }

    public SavedManagerState(Parcelable superState) {
        super(superState);
    }
}
