/*
 * Binding over the yearly layout: the public constructor asks e_2.p0 for a five-slot view array
 * keyed by sViewsWithIds, and the private one casts those slots into the parent's fields and tags
 * the root with itself. Dirty state is one long guarded by the instance lock: n0 marks it, l0
 * tests it and i0 clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.ads_module.R;

public final class BuildYearlyScreenBinding extends BuildYearlyLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.priceLayout, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.timeText, 3);
        sViewsWithIds.put(R.id.buildYearlySwitch, 4);
    }

    public BuildYearlyScreenBinding(View root) {
        // Five slots cover index 0 for the container plus the highest index held in sViewsWithIds,
        // which is 4.
        this(root, androidx.databinding.e_2.p0(root, 5, null, sViewsWithIds));
    }

    private BuildYearlyScreenBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (Switch) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // The -1 set here is replaced by 1 when n0 runs at the end of this constructor.
        this.mDirtyFlags = -1;
        LinearLayout priceLayout = (LinearLayout) bindings[1];
        this.root.setTag(null);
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
