/*
 * Listens to one AdMob banner request and routes its events to the network object and the vendor
 * helper. It carries the activity, view, placement id and layouts captured when the request was
 * made. On failure the shimmer placeholder is hidden and the error is forwarded to the network;
 * impressions and successful loads are reported to the vendor helper.
 */
package ads2;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.AdHelper;
import ads.vendor.VendorAdHelper;

public final class BannerListener extends AdListener {
   public final ShimmerFrameLayout $layout;
   public final AdMobNetworkBase $this;
   public final FragmentActivity $container;
   public final View $view;
   public final int $placementId;
   public final LinearLayout $layoutContainer;
   public final String $placement;

   public BannerListener(ShimmerFrameLayout layout, AdMobNetworkBase network, FragmentActivity container, View view, int placementId, LinearLayout layoutContainer, String placement) {
      this.$layout = layout;
      this.$this = network;
      this.$container = container;
      this.$view = view;
      this.$placementId = placementId;
      this.$layoutContainer = layoutContainer;
      this.$placement = placement;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      // The shimmer layout may be null, so it is hidden only when present; 8 is View.GONE, which
      // also frees its layout space.
      View layout = this.$layout;
      if (layout != null) {
         layout.setVisibility(8);
      }

      String tag = AdMobNetworkBase.TAG;
      Log.d(tag, "google banner failed to load, error = " + loadAdError.getMessage());
      super.onAdFailedToLoad(loadAdError);
      String responseInfo;
      if (loadAdError.getResponseInfo() != null) {
         responseInfo = String.valueOf(loadAdError.getResponseInfo());
      } else {
         responseInfo = "";
      }

      AdMobNetworkBase network = this.$this;
      FragmentActivity container = this.$container;
      View view = this.$view;
      int placementId = this.$placementId;
      String message = loadAdError.getMessage();
      // The raw error message is forwarded without the network name prefix that the app open path
      // adds.
      network.onBannerAdFailedToLoad(container, view, placementId, message, loadAdError.getCode(), responseInfo);
   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
      VendorAdHelper.notifyBannerShown(this.$container, this.$placementId);
   }

   @Override
   public final void onAdLoaded() {
      AdHelper.logDebug(AdMobNetworkBase.TAG, "google banner loaded");
      String message = "Admob placement = " + this.$placement;
      // On success the vendor helper receives both the shimmer and the container, along with a
      // label naming the placement.
      VendorAdHelper.notifyBannerLoaded(this.$layout, this.$layoutContainer, message, this.$placementId, this.$container);
   }
}
