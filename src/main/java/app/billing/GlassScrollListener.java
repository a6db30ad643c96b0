/*
 * Scroll listener that changes the background of the divider in the activity's layout binding as a
 * list scrolls, choosing one of three glass drawables by where the scroll position sits between
 * the top and the farthest reachable offset.
 */
package app.billing;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import billing.pro.ProActivity;

import com.selrivio.ads_module.R;
import app.databinding.SubscriptionsLayoutBinding;
import androidx.core.content.res.ResourcesCompat;
import qd.r_2;

public final class GlassScrollListener extends RecyclerView.OnScrollListener {
    public final ProActivity activity;

    public GlassScrollListener(ProActivity activity) {
        super();
        this.activity = activity;
    }

    // swaps the glass background depending on whether the list is at its top, bottom or in between
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        r_2.r(recyclerView, "recyclerView");
        // The farthest reachable offset is the total content height minus the visible height; for
        // example, range 2000 and extent 800 give 1200.
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        ProActivity activity = this.activity;
        // The top test runs first, so a list too short to scroll (offset 0, maximum 0 or less)
        // always gets glass_effect_bottom rather than glass_effect_top.
        if (computeVerticalScrollOffset <= 0) {
            SubscriptionsLayoutBinding binding = this.activity.binding;
            // A binding that was never assigned raises Kotlin's uninitialized-property exception
            // for layoutBinding; the following throw null is never reached.
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            Resources resources = activity.getApplicationContext().getResources();
            int i = R.drawable.glass_effect_bottom;
            Drawable drawable = ResourcesCompat.getDrawable(resources, i, null);
            binding.divider.setBackground(drawable);
        } else if (recyclerView.computeVerticalScrollOffset() >= computeVerticalScrollRange) {
            SubscriptionsLayoutBinding binding2 = activity.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            Resources resources2 = activity.getApplicationContext().getResources();
            int i2 = R.drawable.glass_effect_top;
            Drawable drawable2 = ResourcesCompat.getDrawable(resources2, i2, null);
            binding2.divider.setBackground(drawable2);
        } else {
            SubscriptionsLayoutBinding binding3 = activity.binding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            Resources resources3 = activity.getApplicationContext().getResources();
            int i3 = R.drawable.glass_effect;
            Drawable drawable3 = ResourcesCompat.getDrawable(resources3, i3, null);
            binding3.divider.setBackground(drawable3);
        }
    }
}
