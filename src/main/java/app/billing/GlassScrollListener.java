package app.billing;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n1_2;

import billing.pro.ProActivity;

import com.selrivio.ads_module.R;
import app.databinding.SubscriptionsLayoutBinding;
import n0.i_2;
import n0.q_2;
import qd.r_2;

/**
 * Scroll listener for the benefits list that changes the divider background.
 */
public final class GlassScrollListener extends n1_2 {
    public final ProActivity activity;

    public GlassScrollListener(ProActivity activity) {
        super();
        this.activity = activity;
    }

    // swaps the glass background depending on whether the list is at its top, bottom or in between
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        r_2.r(recyclerView, "recyclerView");
        // Largest reachable offset, which is content height minus visible height. For example,
        // range 2000 and extent 800 give 1200, so offset 0 is the top and 1200 or more is the
        // bottom. When the content fits, this is 0 or less.
        int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        ProActivity activity = this.activity;
        // The top is checked first, so a list that fits on screen always gets glass_effect_bottom.
        if (computeVerticalScrollOffset <= 0) {
            SubscriptionsLayoutBinding binding = this.activity.binding;
            if (binding == null) {
                r_2.A0("layoutBinding");
                throw null;
            }
            Resources resources = activity.getApplicationContext().getResources();
            int i = R.drawable.glass_effect_bottom;
            ThreadLocal threadLocal = q_2.a;
            Drawable drawable = i_2.a(resources, i, null);
            binding.divider.setBackground(drawable);
        } else if (recyclerView.computeVerticalScrollOffset() >= computeVerticalScrollRange) {
            SubscriptionsLayoutBinding binding2 = activity.binding;
            if (binding2 == null) {
                r_2.A0("layoutBinding");
                throw null;
            }
            Resources resources2 = activity.getApplicationContext().getResources();
            int i2 = R.drawable.glass_effect_top;
            ThreadLocal threadLocal2 = q_2.a;
            Drawable drawable2 = i_2.a(resources2, i2, null);
            binding2.divider.setBackground(drawable2);
        } else {
            SubscriptionsLayoutBinding binding3 = activity.binding;
            if (binding3 == null) {
                r_2.A0("layoutBinding");
                throw null;
            }
            Resources resources3 = activity.getApplicationContext().getResources();
            int i3 = R.drawable.glass_effect;
            ThreadLocal threadLocal3 = q_2.a;
            Drawable drawable3 = i_2.a(resources3, i3, null);
            binding3.divider.setBackground(drawable3);
        }
    }
}
