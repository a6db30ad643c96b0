package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a pending activity launch: the state of the class above it, restored from a parcel.
 */
public class SavedLaunchInfo extends AbsSavedState {
    public static final Parcelable.Creator<SavedLaunchInfo> CREATOR = new ParcelCreator(12);

    public SavedLaunchInfo(Parcel source) {
        super(source, SavedLaunchInfo.class.getClassLoader());
    }

    public SavedLaunchInfo(Parcelable superState) {
        super(superState);
    }
}
