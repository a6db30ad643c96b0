/*
 * Binding for the subscription-plan screen that also owns two included child bindings. The static
 * block fills a 22-slot IncludedLayouts table and an id-to-slot map. The public constructor turns
 * the root into a slot array through e_2.p0, and the private one hands the slots to the parent and
 * links the children back to this binding. n0, l0 and i0 first handle this binding's own dirty
 * long under its lock, then pass the same call (or j0, for i0) to both children, so the children
 * must be present when these run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.IncludedLayouts;

import com.selrivio.ads_module.R;

public final class PlanDetailsScreenBinding extends PlanDetailsLayoutBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        String[] quickSupportLayoutNames = {"quick_support_layout"};
        // There are 22 slots, indices 0 to 21, where 21 is the largest value put into viewIdMap
        // below.
        includedLayouts = new IncludedLayouts(22);
        // Slot 3 is listed with quick_support_layout and slot 4 with the bottom card layout; slots
        // 1 and 2 appear only as the first arguments here, never in viewIdMap.
        includedLayouts.z(1, new int[]{3}, quickSupportLayoutNames, new int[]{R.layout.quick_support_layout});
        String[] bottomCardNames = {"subscription_plan_bottom_card_view"};
        includedLayouts.z(2, new int[]{4}, bottomCardNames, new int[]{R.layout.subscription_plan_bottom_card_view});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.backButton, 5);
        viewIdMap.put(R.id.planDetailsCardView, 6);
        viewIdMap.put(R.id.planNameTxt, 7);
        viewIdMap.put(R.id.planPrice, 8);
        viewIdMap.put(R.id.planDetails, 9);
        viewIdMap.put(R.id.expiresText, 10);
        viewIdMap.put(R.id.expiresDate, 11);
        viewIdMap.put(R.id.crownIcon, 12);
        viewIdMap.put(R.id.reNew, 13);
        viewIdMap.put(R.id.termsConditionText, 14);
        viewIdMap.put(R.id.loginHeading, 15);
        viewIdMap.put(R.id.loginLayout, 16);
        viewIdMap.put(R.id.gmailIcon, 17);
        viewIdMap.put(R.id.signInTxt, 18);
        viewIdMap.put(R.id.zohoBottomText, 19);
        viewIdMap.put(R.id.loginButton, 20);
        viewIdMap.put(R.id.quickSupportHeader, 21);
    }

    public PlanDetailsScreenBinding(View root) {
        this(root, androidx.databinding.e_2.p0(root, 22, includedLayouts, viewIdMap));
    }

    private PlanDetailsScreenBinding(View root, Object[] bindings) {
        // Fields take slots, not same-named ids: iconView gets slot 5 (backButton), priceText gets
        // slot 11 (expiresDate), bottomCardInclude gets slot 3 and quickSupportInclude gets slot
        // 4.
        super(null, root, (ImageView) bindings[5], (UpgradePlanBinding) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[11], (Button) bindings[20], (ConstraintLayout) bindings[16], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (SupportContactBinding) bindings[3]);
        this.dirtyFlags = -1;
        ImageView crownIcon = (ImageView) bindings[12];
        TextView expiresText = (TextView) bindings[10];
        ImageView gmailIcon = (ImageView) bindings[17];
        TextView loginHeading = (TextView) bindings[15];
        CardView planDetailsCardView = (CardView) bindings[6];
        TextView quickSupportHeader = (TextView) bindings[21];
        Button reNew = (Button) bindings[13];
        TextView signInTxt = (TextView) bindings[18];
        TextView termsConditionText = (TextView) bindings[14];
        TextView zohoBottomText = (TextView) bindings[19];
        if (quickSupportInclude != null) {
            quickSupportInclude.o = this;
        }
        benefitsContainer.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        LinearLayout subscriptionFrameLayout = (LinearLayout) bindings[1];
        subscriptionFrameLayout.setTag(null);
        if (bottomCardInclude != null) {
            bottomCardInclude.o = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n0();
    }

    @Override
    public final void i0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        bottomCardInclude.j0();
        quickSupportInclude.j0();
    }

    @Override
    public final boolean l0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }

        // The children are asked only when this binding's own flags are 0, outside the lock, and
        // the first child that returns true ends the check.
        if (bottomCardInclude.l0()) return true;
        if (quickSupportInclude.l0()) return true;
        return false;
    }

    @Override
    public final void n0() {
        synchronized (this) {
            // Only bit 0x4 is set here, which is enough for l0 to report true until i0 clears it.
            this.dirtyFlags = 0x4;
        }
        bottomCardInclude.n0();
        quickSupportInclude.n0();
        q0();
    }

}
