/*
 * Builds the item binding from an inflated view: viewIdMap assigns array slots to the child ids,
 * the resolved array feeds the typed constructor, and a dirty-flag word guarded by the instance
 * lock records pending work that n0 sets, i0 clears and l0 reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.selrivio.ads_module.R;

public final class ImageTextItemBindingImpl extends ImageTextItemBinding  {
    /**
     * Slot 0 is the root, so child ids start at 1; the 3 passed to p0 is one past the highest slot
     * and must grow if an id is added.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.img2, 1);
        viewIdMap.put(R.id.tv, 2);
    }



    public ImageTextItemBindingImpl(View view) {
        this(view, e_2.p0(view, 3, null, viewIdMap));
    }

    private ImageTextItemBindingImpl(View view, Object[] bindings) {
        super(null, view, ((ImageView) bindings[1]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[2]));
        this.dirtyFlags = -1L;

        this.root.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n0();
    }

    @Override
    public final void i0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        q0();
    }

}
