package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state of a staggered span item: the state of the class above it, restored from a parcel.
 */
public class SavedSpanItem extends AbsSavedState {
    public static final Parcelable.Creator<SavedSpanItem> CREATOR = new ParcelCreator(17);

    public SavedSpanItem(Parcel source) {
        super(source, SavedSpanItem.class.getClassLoader());
    }

    public SavedSpanItem(Parcelable superState) {
        super(superState);
    }
}
