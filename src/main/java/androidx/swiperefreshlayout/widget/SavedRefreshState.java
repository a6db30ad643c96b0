package androidx.swiperefreshlayout.widget;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a swipe-refresh layout: the state of the class above it, restored from a parcel.
 */
public class SavedRefreshState extends AbsSavedState {
    public static final Parcelable.Creator<SavedRefreshState> CREATOR = new ParcelCreator(19);

    public SavedRefreshState(Parcel source) {
        super(source, SavedRefreshState.class.getClassLoader());
    }

    public SavedRefreshState(Parcelable superState) {
        super(superState);
    }
}
