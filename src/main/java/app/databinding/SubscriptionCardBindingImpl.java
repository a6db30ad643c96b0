/*
 * Creates the subscription card binding by resolving seven slots through viewIdMap and p0 and
 * casting them into the typed constructor; a dirty-flag word under the instance lock is marked by
 * n0, cleared by i0 and tested by l0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.selrivio.ads_module.R;

public final class SubscriptionCardBindingImpl extends SubscriptionCardBinding {
    /**
     * Values are array slots; slot 0 is the root, so subsCardLayout sits at 1 as a separate inner
     * layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.subsCardLayout, 1);
        viewIdMap.put(R.id.subSelectedImage, 2);
        viewIdMap.put(R.id.subscriptionHeading, 3);
        viewIdMap.put(R.id.subscriptionPrice, 4);
        viewIdMap.put(R.id.label, 5);
        viewIdMap.put(R.id.freeTrialText, 6);
    }

    @Override
    public final void n0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        q0();
    }

    @Override
    public final void i0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public SubscriptionCardBindingImpl(View view) {
        // Seven covers slot 0 plus the six mapped ids.
        this(view, e_2.p0(view, 7, null, viewIdMap));
    }

    private SubscriptionCardBindingImpl(View view, Object[] bindings) {
        // Argument order differs from slot order: freeTrialText (6) and label (5) are passed
        // before the image (2).
        super(null, view, ((TextView) bindings[6]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[5]), ((ImageView) bindings[2]), ((ConstraintLayout) bindings[1]), ((TextView) bindings[3]), ((TextView) bindings[4]));
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n0();
    }
}
