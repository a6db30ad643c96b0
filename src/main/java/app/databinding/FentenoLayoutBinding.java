/*
 * Binding for a two-slot layout that keeps no view fields of its own: a linear root sits at index
 * 0 and the view registered under fentenoLayout at index 1. Like the other bindings here, it tags
 * the root view with itself and tracks a single dirty long under its own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrivio.ads_module.R;

public final class FentenoLayoutBinding extends BaseViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.fentenoLayout, 1);
    }

    public FentenoLayoutBinding(View root) {
        this(root, androidx.databinding.e_2.p0(root, 2, null, sViewsWithIds));
    }

    private FentenoLayoutBinding(View root, Object[] bindings) {
        super(null, root);
        this.mDirtyFlags = -1;
        RelativeLayout fentenoLayout = (RelativeLayout) bindings[1];
        LinearLayout fentenoRoot = (LinearLayout) bindings[0];
        fentenoRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Calling n0 last leaves the flags at 1, so l0 returns true until i0 resets them to 0.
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
