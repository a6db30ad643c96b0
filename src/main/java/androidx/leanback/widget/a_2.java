/*
 * Called back with a view holder, it keeps or drops the saved view-hierarchy state for that
 * holder's adapter position in the map held by the layout's Q. Mode 2 or 3 saves the state, mode 1
 * removes it, and any other mode does nothing.
 */
package androidx.leanback.widget;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.r1_2;

import collection.KeyValueMap;
import viewstate.SavedViewStates;

public final class a_2 implements r1_2 {

    public final g_2 a;

    public a_2(g_2 g_) {
        this.a = g_;
    }

    @Override
    public final void a(a2_2 holder) {
        q_2 layout = this.a.c;
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        // -1 means the holder has no adapter position, so there is no key to use.
        if (absoluteAdapterPosition != -1) {
            View view = holder.itemView;
            SavedViewStates states = layout.Q;
            int mode = states.mode;
            KeyValueMap savedStates = (KeyValueMap) states.savedStates;
            if (mode != 1) {
                if ((mode == 2 || mode == 3) && savedStates != null) {
                    // The key is the position in decimal, e.g. 7 becomes "7"; put replaces any
                    // earlier state for it.
                    String num = Integer.toString(absoluteAdapterPosition);
                    SparseArray<Parcelable> sparseArray = new SparseArray<>();
                    view.saveHierarchyState(sparseArray);
                    savedStates.put(num, sparseArray);
                    return;
                }
                return;
            }
            // Mode 1 only removes an entry when the map exists and is not empty.
            if (savedStates == null || savedStates.size() == 0) {
                return;
            }
            ((KeyValueMap) states.savedStates).remove(Integer.toString(absoluteAdapterPosition));
        }
    }
}
