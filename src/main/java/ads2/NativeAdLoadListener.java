/*
 * Receives a loaded AdMob native ad, stores it on the network object and clears nativeLoading.
 * Variant 0 only reports the load to the vendor helper, keyed by the request's network index. Any
 * other variant also logs an analytics event and stops and hides the request's shimmer. When the
 * request has a container view, it renders the ad into it through renderNativeAd and makes the
 * container visible.
 */
package ads2;

import reporting.ErrorReporter;
import analytics.AnalyticsTracker;
import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import ads.applovin.AdRequest2;
import ads.vendor.VendorAdHelper;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
   // 0: preload only; otherwise the ad is also shown in the request's views
   public final int variant;
   public final AdMobNetworkBase network;
   public final AdRequest2 request;

   public NativeAdLoadListener(NetworkInitReporter network, AdRequest2 request, int variant) {
      this.variant = variant;
      this.network = network;
      this.request = request;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd nativeAd) {
      int variant = this.variant;
      AdMobNetworkBase network = this.network;
      AdRequest2 request = this.request;
      ShimmerFrameLayout shimmer;
      switch(variant) {
      case 0:
         Log.d(AdMobNetworkBase.TAG, "preloadNative > onNativeAdLoaded");
         Integer networkId = request.networkIndex;
         // A null networkIndex throws here, before the ad is stored or the loading flag is
         // cleared.
         Objects.requireNonNull(networkId);
         VendorAdHelper.notifyNativeLoaded(networkId);
         network.nativeLoading = false;
         network.nativeAd = nativeAd;
         return;
      default:
         Log.d(AdMobNetworkBase.TAG, "preloadNative > onNativeAdLoaded");
         if (request != null) {
            shimmer = request.shimmerLayout;
         } else {
            shimmer = null;
         }

         // A null request or a missing shimmer throws NullPointerException here, so this variant
         // needs both.
         Objects.requireNonNull(shimmer);
         // Analytics failures are recorded and swallowed, so the shimmer handling and storing of
         // the ad still run.
         try {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
               tracker.logEvent("event_ad_native_loaded", null);
            }
         } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
         }

         shimmer.stopShimmer();
         shimmer.setVisibility(8);
         network.nativeLoading = false;
         network.nativeAd = nativeAd;
         if ((request != null ? request.container : null) != null) {
            // renderNativeAd is called only after nativeAd has been stored on the network.
            network.renderNativeAd(request);
            ShimmerFrameLayout requestShimmer = request.shimmerLayout;
            if (requestShimmer != null) {
               requestShimmer.stopShimmer();
            }

            if (requestShimmer != null) {
               requestShimmer.setVisibility(android.view.View.GONE);
            }

            View adView = request.container;
            if (adView != null) {
               // 0 is View.VISIBLE.
               adView.setVisibility(0);
            }
         }
         return;
      }
   }
}
