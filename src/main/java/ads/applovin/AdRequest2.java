package ads.applovin;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrivio.ads_module.R;

/**
 * One native ad slot: which template to inflate (1001 to 1005), which placement type to ask
 * for, the network index to try, the screen and the container the ad goes into. The
 * container's placeholder shimmer is shown while the ad is fetched.
 */
public final class AdRequest2 {
    public final int templateId;
    public final int adType;
    public Integer networkIndex;
    public final FragmentActivity activity;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public AdRequest2(int templateId, int adType, Integer networkIndex, FragmentActivity activity, LinearLayout container) {
        this.templateId = templateId;
        this.adType = adType;
        this.networkIndex = networkIndex;
        this.activity = activity;
        this.container = container;
        this.shimmerLayout = container != null ? (ShimmerFrameLayout) container.findViewById(R.id.nativeShimmerLayout) : null;
    }
}
