/*
 * Binding for the subscription list screen, with one included yearly-plan child binding. Static
 * setup sizes a 14-slot include table and an id map. The constructor casts slots into
 * SubscriptionsLayoutBinding's fields and links the child back to this binding. n0, l0 and i0
 * handle this binding's dirty long before the child, which they use without a null check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.IncludedLayouts;

import com.selrivio.ads_module.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SubscriptionScreenBinding extends SubscriptionsLayoutBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        String[] includes = {"layout_build_yearly"};
        // Fourteen slots cover index 13, the largest id value below; slot 3 is listed with
        // layout_build_yearly, and slot 2, the first argument, later becomes the container field.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.z(2, new int[]{3}, includes, new int[]{R.layout.layout_build_yearly});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.backButton, 4);
        viewIdMap.put(R.id.headerLayout, 5);
        viewIdMap.put(R.id.planHeader, 6);
        viewIdMap.put(R.id.subPlanHeading, 7);
        viewIdMap.put(R.id.benefitsLayout, 8);
        viewIdMap.put(R.id.benefitShimmerLayout, 9);
        viewIdMap.put(R.id.hazeOnRV, 10);
        viewIdMap.put(R.id.subscriptionsRecycler, 11);
        viewIdMap.put(R.id.subscribeButton, 12);
        viewIdMap.put(R.id.bottomLinkTv, 13);
    }

    public SubscriptionScreenBinding(View root) {
        this(root, androidx.databinding.e_2.p0(root, 14, includedLayouts, viewIdMap));
    }

    private SubscriptionScreenBinding(View root, Object[] bindings) {
        // By slot: icon is backButton (4), shimmerLayout is benefitShimmerLayout (9), recyclerView
        // is benefitsLayout (8), titleText is bottomLinkTv (13), divider is hazeOnRV (10),
        // actionButton is subscribeButton (12) and secondRecyclerView is subscriptionsRecycler
        // (11).
        super(null, root, (ImageView) bindings[4], (ShimmerFrameLayout) bindings[9], (RecyclerView) bindings[8], (LinearLayout) bindings[2], (TextView) bindings[13], (BuildYearlyLayoutBinding) bindings[3], (View) bindings[10], (Button) bindings[12], (RecyclerView) bindings[11]);
        this.dirtyFlags = -1;
        TextView subPlanHeading = (TextView) bindings[7];
        TextView planHeader = (TextView) bindings[6];
        LinearLayout headerLayout = (LinearLayout) bindings[5];
        container.setTag(null);
        if (buildYearlyInclude != null) {
            buildYearlyInclude.o = this;
        }
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        LinearLayout titleLayout = (LinearLayout) bindings[1];
        titleLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n0();
    }

    @Override
    public final void i0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        buildYearlyInclude.j0();
    }

    @Override
    public final boolean l0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        // Own flags are checked first under the lock; only when they are 0 does the child decide
        // the result.
        return buildYearlyInclude.l0();
    }

    @Override
    public final void n0() {
        synchronized (this) {
            // Only bit 0x2 is set, and any nonzero value makes l0 return true.
            this.dirtyFlags = 0x2;
        }
        buildYearlyInclude.n0();
        q0();
    }

}
