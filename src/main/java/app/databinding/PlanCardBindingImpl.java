/*
 * Creates the plan card binding by resolving six slots through viewIdMap and p0 and casting each
 * into the typed constructor; the dirty-flag word, touched only under the instance lock, starts at
 * -1, is set to 1 by n0 and cleared to 0 by i0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.selrivio.ads_module.R;

public final class PlanCardBindingImpl extends PlanCardBinding {
        /**
         * Slots follow declaration order here (title 3, per-year 4, per-month 5), not the
         * constructor's argument order.
         */
        public static final SparseIntArray viewIdMap = new SparseIntArray();
        public long dirtyFlags;

        static {
            viewIdMap.put(R.id.discountHeaderText, 1);
            viewIdMap.put(R.id.planCardView, 2);
            viewIdMap.put(R.id.planTitle, 3);
            viewIdMap.put(R.id.planPricePerYear, 4);
            viewIdMap.put(R.id.planPricePerMonth, 5);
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

        public PlanCardBindingImpl(View view) {
            // Six is slot 0 for the root plus the five mapped children; it must grow with
            // viewIdMap.
            this(view, e_2.p0(view, 6, null, viewIdMap));
        }

        private PlanCardBindingImpl(View view, Object[] bindings) {
            // Each cast must match the widget type at that slot's id in the layout, or
            // construction throws ClassCastException.
            super(null, view, ((ImageView) bindings[1]),
                    ((LinearLayout) bindings[2]),
                    ((TextView) bindings[5]),
                    ((TextView) bindings[4]),
                    ((TextView) bindings[3]),
                    ((ConstraintLayout) bindings[0]));
            this.dirtyFlags = -1L;

            this.root.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
            n0();
        }

}
