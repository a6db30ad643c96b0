/*
 * Creates the upgrade-plan binding by resolving four slots through viewIdMap and p0 and casting
 * them into the typed constructor; its lock-guarded dirty-flag word is set by n0, cleared by i0
 * and tested by l0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.ads_module.R;

public final class UpgradePlanBindingImpl extends UpgradePlanBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.bottomCardsRecyclerView, 1);
        viewIdMap.put(R.id.upgradePlanButton, 2);
        // cancelText gets slot 3 so it is resolved, but the constructor never passes it on.
        viewIdMap.put(R.id.cancelText, 3);
    }

    @Override
    public final void n0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        q0();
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


    public UpgradePlanBindingImpl(View view) {
        // Four is slot 0 for the CardView root plus three mapped ids.
        this(view, e_2.p0(view, 4, null, viewIdMap));
    }

    private UpgradePlanBindingImpl(View view, Object[] bindings) {
        super(null, view, ((androidx.cardview.widget.CardView) bindings[0]), ((RecyclerView) bindings[1]),
                ((Button) bindings[2]));
        this.dirtyFlags = -1L;

        this.root.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after both tags are set, replacing the -1 with 1 and then calling q0.
        n0();
    }
}
