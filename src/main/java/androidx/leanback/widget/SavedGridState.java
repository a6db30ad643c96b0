package androidx.leanback.widget;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a grid view: the state of the class above it, restored from a parcel.
 */
public class SavedGridState extends AbsSavedState {
    public static final Parcelable.Creator<SavedGridState> CREATOR = new ParcelCreator(15);

    public SavedGridState(Parcel source) {
        super(source, SavedGridState.class.getClassLoader());
    }

    public SavedGridState(Parcelable superState) {
        super(superState);
    }
}
