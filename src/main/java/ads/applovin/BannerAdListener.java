/*
 * Listens to a MAX banner view for one network slot in a fallback order, moving UI work onto the
 * main thread through BannerRunnable or ViewTask. A successful load becomes BannerRunnable mode 1,
 * a load failure becomes mode 0, and a display runs a ViewTask for the slot. A render failure logs
 * an analytics event and, when the handler's adHelpMain is set, asks AdHelper to render the
 * preloaded banner at the next network index. Callbacks that need the activity do nothing when it
 * is null.
 */
package ads.applovin;

import reporting.ErrorReporter;
import analytics.AnalyticsTracker;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import ads.AdHelper;
import ads.vendor.VendorAdHelper;


import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;



import ui.ViewTask;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final FragmentActivity activity;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout bannerContainer;
    /**
     * Position in the network order; a render failure moves on to networkIndex + 1.
     */
    public final int networkIndex;
    public final View bannerView;

    public BannerAdListener(final int networkIndex, final View bannerView, final LinearLayout bannerContainer, final FragmentActivity activity, final ShimmerFrameLayout shimmerLayout) {
        this.activity = activity;
        this.shimmerLayout = shimmerLayout;
        this.bannerContainer = bannerContainer;
        this.networkIndex = networkIndex;
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // The size is read only for the debug logs below.
        final AppLovinSdkUtils.Size size = maxAd.getSize();
        final int width = size.getWidth();
        final int height = size.getHeight();
        AdHelper.logDebug(AppLovinAdHandler.TAG2, "Banner width: " + width);
        AdHelper.logDebug(AppLovinAdHandler.TAG2, "Banner Height: " + height);
        final FragmentActivity activity = this.activity;
        if (activity != null) {
            // runOnUiThread runs the task at once if already on the UI thread and posts it
            // otherwise, so the shimmer and container views are touched only on that thread.
            activity.runOnUiThread(new BannerRunnable(activity, this.shimmerLayout, this.bannerContainer, this.networkIndex));
        }
    }

    @Override
    public void onAdLoadFailed(final String s, final MaxError maxError) {
        final FragmentActivity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new BannerRunnable(maxError, activity, this.bannerView, this.networkIndex));
        }
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        final VendorAdHelper instance = AppLovinAdHandler.INSTANCE;
        instance.getClass();
        final String tag = VendorAdHelper.TAG;
        final StringBuilder sb = new StringBuilder();
        sb.append("onFailedToRenderPreloadedBanner, network = ");
        final int networkIndex = this.networkIndex;
        sb.append(AdHelper.getNetworkAt(networkIndex));
        AdHelper.logDebug(tag, sb.toString());
        final String networkAt = AdHelper.getNetworkAt(networkIndex);
        // An analytics failure is sent to the error reporter and does not stop the fallback below.
        try {
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("network_name", networkAt);
            final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
            if (analytics != null) {
                analytics.logEvent("event_ad_banner_render_failed", hashMap);
            }
        }
        catch (Exception ex) {
            ErrorReporter.getInstance().recordException(ex);
        }
        if (instance.adHelpMain != null) {
            // Falls back to the next slot, for example a failure at index 0 retries at index 1.
            // This is skipped when adHelpMain is null.
            AdHelper.renderPreloadedBanner(networkIndex + 1, this.activity, this.bannerView, true);
        }
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        final FragmentActivity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new ViewTask(this.networkIndex, activity));
        }
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(final MaxAd maxAd) {
    }

    @Override
    public void onAdExpanded(final MaxAd maxAd) {
    }
}
