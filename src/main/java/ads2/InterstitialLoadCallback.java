/*
 * Handles the result of one interstitial load for an AdMob network object and clears its
 * interstitialLoading flag in both outcomes. On success the ad is stored on the network and the
 * placement is reported to the vendor helper. On failure the error, with any cause appended, goes
 * to the network and the stored ad is cleared.
 */
package ads2;

import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.vendor.VendorAdHelper;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   public final AdMobNetworkBase $this;
   public final String $placement;
   public final int $adId;
   public final String $adUnit;

   public InterstitialLoadCallback(NetworkInitReporter network, String placement, int adId, String adUnit) {
      this.$this = network;
      this.$placement = placement;
      this.$adId = adId;
      this.$adUnit = adUnit;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      String tag = AdMobNetworkBase.TAG;
      Log.d(tag, "onAdFailedToLoad, loadError = " + loadAdError.getMessage());
      AdMobNetworkBase network = this.$this;
      network.interstitialLoading = false;
      String message = loadAdError.getMessage();
      if (loadAdError.getCause() != null) {
         AdError cause = loadAdError.getCause();
         // No separator is added, so the message "No fill" with the cause "Timeout" becomes "No
         // fillad load cause--Timeout".
         message = message + "ad load cause--" + (cause != null ? cause.getMessage() : null);
      }

      String responseInfo;
      if (loadAdError.getResponseInfo() != null) {
         responseInfo = String.valueOf(loadAdError.getResponseInfo());
      } else {
         responseInfo = "";
      }

      int adId = this.$adId;
      String adUnit = this.$adUnit;
      network.onInterLoadFailed(adId, loadAdError.getCode(), adUnit, message, responseInfo);
      // The stored ad is cleared only after onInterLoadFailed has run.
      network.interstitialAd = null;
      super.onAdFailedToLoad(loadAdError);
   }

   @Override
   public final void onAdLoaded(InterstitialAd interstitialAd) {
      String message = "loaded inter with " + this.$placement;
      AdMobNetworkBase network = this.$this;
      VendorAdHelper.notifyInterLoaded(message);
      network.interstitialLoading = false;
      network.interstitialAd = interstitialAd;
      super.onAdLoaded(interstitialAd);
   }
}
