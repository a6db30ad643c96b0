/*
 * Binding for the language screen: a four-slot array from e_2.p0 is split into the header, tab
 * layout and recycler fields of TabbedListBinding, and the instance registers itself on the root
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.ads_module.R;

public final class LanguageListBinding extends TabbedListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ltTabLayout, 2);
        sViewsWithIds.put(R.id.rvLanguage, 3);
    }

    public LanguageListBinding(View root) {
        this(root, androidx.databinding.e_2.p0(root, 4, null, sViewsWithIds));
    }

    private LanguageListBinding(View root, Object[] bindings) {
        // Go by the slot, not the name: header takes slot 2, the entry for ltTabLayout, while
        // tabLayout takes slot 1, which sViewsWithIds never lists.
        super(null, root, (View) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        // tabLayout can only be read here, after super has assigned it.
        tabLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n0();
    }

    @Override
    public final void i0() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void n0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        q0();
    }

}
