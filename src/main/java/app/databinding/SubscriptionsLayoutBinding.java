/*
 * Abstract binding for the pro-plan screen. It holds nine final references, among them two
 * recycler views, a shimmer frame and the included yearly-plan binding, and offers a static
 * inflate for activity_pro_plan.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SubscriptionsLayoutBinding extends androidx.databinding.e_2 {
    public static final int FLAG_NONE = 0;
    public final LinearLayout container;
    public final ImageView icon;
    public final Button actionButton;
    public final View divider;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final BuildYearlyLayoutBinding buildYearlyInclude;
    public final TextView titleText;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Arguments are stored by position with no checks; their order differs from the field
     * declarations, so callers must follow the parameter list, as SubscriptionScreenBinding does.
     */
    public SubscriptionsLayoutBinding(Object _bindingComponent, View _root, ImageView iconsIv, ShimmerFrameLayout shimmerLay, RecyclerView recyclerView, LinearLayout container, TextView textView, BuildYearlyLayoutBinding buildYearlyLayout, View divider, Button actionButton, RecyclerView secondRecyclerView) {
        super(_root, 1, _bindingComponent);
        this.icon = iconsIv;
        this.shimmerLayout = shimmerLay;
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = textView;
        this.buildYearlyInclude = buildYearlyLayout;
        this.divider = divider;
        this.actionButton = actionButton;
        this.secondRecyclerView = secondRecyclerView;
    }

    public static SubscriptionsLayoutBinding inflate(android.view.LayoutInflater inflater) {
        // m0 is given a null third argument and its result is cast, so a different binding type
        // for this layout throws ClassCastException.
        return (SubscriptionsLayoutBinding) androidx.databinding.e_2.m0(inflater, com.selrivio.ads_module.R.layout.activity_pro_plan, null);
    }
}
