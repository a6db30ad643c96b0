package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a back stack: the state of the class above it, restored from a parcel.
 */
public class SavedBackStack extends AbsSavedState {
    public static final Parcelable.Creator<SavedBackStack> CREATOR = new ParcelCreator(10);

    public SavedBackStack(Parcel source) {
        super(source, SavedBackStack.class.getClassLoader());
    }

    public SavedBackStack(Parcelable superState) {
        super(superState);
    }
}
