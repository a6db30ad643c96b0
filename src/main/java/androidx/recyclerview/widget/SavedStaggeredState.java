package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a staggered layout manager: the state of the class above it, restored from a parcel.
 */
public class SavedStaggeredState extends AbsSavedState {
    public static final Parcelable.Creator<SavedStaggeredState> CREATOR = new ParcelCreator(18);

    public SavedStaggeredState(Parcel source) {
        super(source, SavedStaggeredState.class.getClassLoader());
    }

    public SavedStaggeredState(Parcelable superState) {
        super(superState);
    }
}
