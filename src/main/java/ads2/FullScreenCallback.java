/*
 * Relays full-screen show events for either an app open ad or an interstitial to the owning AdMob
 * network object. The branch is picked by the variant passed at construction. Each branch clears
 * the network's matching ad field (appOpenAd or interstitialAd) when the ad is dismissed or fails
 * to show. The app open branch also clears it as soon as the ad is displayed. Click and impression
 * events only reach the base class in either mode.
 */
package ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

import ads.AdHelper;
import ads.applovin.AppLovinAdHandler;
import ads.vendor.VendorAdHelper;

public final class FullScreenCallback extends FullScreenContentCallback {
   public final String $adUnit;
   public final int $adId;
   public final AdMobNetworkBase $this_setFullScreenContentCallback;
   // 0: app open ad, otherwise interstitial ad
   public final int variant;

   /**
    * Any variant other than 0 takes the interstitial path, so only 0 selects app open behaviour.
    */
   public FullScreenCallback(AdMobNetworkBase network, int adId, String adUnit, int variant) {
      this.variant = variant;
      this.$this_setFullScreenContentCallback = network;
      this.$adId = adId;
      this.$adUnit = adUnit;
   }

   @Override
   public final void onAdClicked() {
      switch(this.variant) {
      default:
         super.onAdClicked();
         return;
      case 0:
         super.onAdClicked();
      }
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      int variant = this.variant;
      AdMobNetworkBase network = this.$this_setFullScreenContentCallback;
      switch(variant) {
      default:
         // The interstitial reference is dropped before onInterDismissed runs, so that callback
         // already sees no stored ad.
         network.interstitialAd = null;
         network.onInterDismissed();
         Log.d(AdMobNetworkBase.TAG, "The ad was dismissed.");
         return;
      case 0:
         Log.d(AdMobNetworkBase.TAG, "onAdDismissedFullScreenContent");
         network.onAppOpenDismissed(this.$adId, this.$adUnit);
         network.appOpenAd = null;
         super.onAdDismissedFullScreenContent();
      }
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      int variant = this.variant;
      String adUnit = this.$adUnit;
      int adId = this.$adId;
      AdMobNetworkBase network = this.$this_setFullScreenContentCallback;
      switch(variant) {
      default:
         network.interstitialAd = null;
         Log.d(AdMobNetworkBase.TAG, "The ad failed to show." + adError.getMessage());
         String interMessage = adError.getMessage();
         // Interstitial show failures are reported to the vendor helper rather than to the network
         // object.
         VendorAdHelper.notifyInterShowFailed(adId, adUnit, interMessage);
         return;
      case 0:
         Log.d(AdMobNetworkBase.TAG, "onAdFailedToShowFullScreenContent");
         network.appOpenAd = null;
         super.onAdFailedToShowFullScreenContent(adError);
         String appOpenMessage = adError.getMessage();
         network.onAppOpenFailedToShow(adId, adUnit, appOpenMessage);
      }
   }

   @Override
   public final void onAdImpression() {
      switch(this.variant) {
      default:
         super.onAdImpression();
         return;
      case 0:
         super.onAdImpression();
      }
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      int variant = this.variant;
      int adId = this.$adId;
      AdMobNetworkBase network = this.$this_setFullScreenContentCallback;
      switch(variant) {
      default:
         // The interstitial reason is read from the network as it is, with no null check.
         network.onInterDisplayed(adId, network.interstitialReason);
         Log.d(AdMobNetworkBase.TAG, "The ad was shown.");
         AdHelper.logDebug("h", "showAd called AdMob");
         AdHelper.logDebug(AppLovinAdHandler.TAG, "showAd called AdMob");
         return;
      case 0:
         Log.d(AdMobNetworkBase.TAG, "onAdShowedFullScreenContent");
         String reason = network.appOpenReason;
         // A null appOpenReason throws NullPointerException here, before the display is reported
         // or the ad reference is cleared.
         Objects.requireNonNull(reason);
         network.onAppOpenDisplayed(adId, reason);
         network.appOpenAd = null;
         super.onAdShowedFullScreenContent();
      }
   }
}
