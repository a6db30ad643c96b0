package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a toolbar: the state of the class above it, restored from a parcel.
 */
public class SavedToolbarState extends AbsSavedState {
    public static final Parcelable.Creator<SavedToolbarState> CREATOR = new ParcelCreator(8);

    public SavedToolbarState(Parcel source) {
        super(source, SavedToolbarState.class.getClassLoader());
    }

    public SavedToolbarState(Parcelable superState) {
        super(superState);
    }
}
