/*
 * Receives the result of one app open ad load for an AdMob network object and keeps that object's
 * appOpenAd and appOpenLoading fields in step with the outcome. A failure goes to the network with
 * its error code and response details, and the stored ad is cleared. A success stores the ad, may
 * show it at once on the splash screen, attaches a FullScreenCallback in app open mode and reports
 * the load time.
 */
package ads2;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentInformation;


import ads.AdHelper;
import ads.vendor.VendorAdHelper;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   public final AdMobNetworkBase $this;
   public final long $startTime;
   public final int $adId;
   public final String $adUnit;

   /**
    * startTime is a System.currentTimeMillis value taken when the load began; adId selects the
    * network name from AdHelper, and adUnit is passed back in every report.
    */
   public AppOpenLoadCallback(NetworkInitReporter network, long startTime, int adId, String adUnit) {
      this.$this = network;
      this.$startTime = startTime;
      this.$adId = adId;
      this.$adUnit = adUnit;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      Log.e("ad_help_main", "App open ad failed to load, error = " + loadAdError.getMessage());
      String responseInfo;
      // Response info is optional on a load error, so the failure report gets an empty string when
      // it is absent.
      if (loadAdError.getResponseInfo() != null) {
         responseInfo = String.valueOf(loadAdError.getResponseInfo());
      } else {
         responseInfo = "";
      }

      AdMobNetworkBase network = this.$this;
      int adId = this.$adId;
      String adUnit = this.$adUnit;
      String message = (AdHelper.getNetworkAt(adId) + " AppOpen failed to load " + loadAdError.getMessage());
      network.onAppOpenLoadFailed(adId, loadAdError.getCode(), adUnit, message, responseInfo);
      network.appOpenAd = null;
      network.appOpenLoading = false;
   }

   @Override
   public final void onAdLoaded(AppOpenAd ad) {
      AdMobNetworkBase network = this.$this;
      network.appOpenLoading = false;
      // Integer division gives whole seconds, so 2,900 ms since the start reports 2.
      long seconds = (System.currentTimeMillis() - this.$startTime) / 1000;
      Log.d("ad_help_main", "timeSinceAppOpenInitialization" + seconds);
      network.appOpenAd = ad;
      Activity activity = AdHelper.currentActivity;
      String adUnit = this.$adUnit;
      if (activity != null) {
         AdHelper.logDebug("h", "Current Running Activity = " + activity.getLocalClassName());
         if ("APPOPEN".equals(adUnit) && !AdHelper.isPremium()) {
            String localClassName = activity.getLocalClassName();
            // This is a case-sensitive substring match, so any activity whose local class name
            // contains SplashActivity qualifies.
            if (StringsKt.contains(localClassName, "SplashActivity", false)) {
               ConsentInformation consentInfo = AdHelper.consentForm;
               boolean canRequestAds;
               // If no consent information has been loaded yet, ads count as not allowed and the
               // splash ad is not shown.
               if (consentInfo != null) {
                  canRequestAds = consentInfo.canRequestAds();
               } else {
                  canRequestAds = false;
               }

               if (canRequestAds) {
                  AdHelper.showAppOpenSplash();
               }
            }
         }
      }

      AppOpenAd loadedAd = network.appOpenAd;
      int adId = this.$adId;
      if (loadedAd != null) {
         // Variant 0 selects the app open branch of FullScreenCallback.
         loadedAd.setFullScreenContentCallback(new FullScreenCallback(network, adId, adUnit, 0));
      }

      Log.d(AdMobNetworkBase.TAG, "onAppOpenLoaded");
      VendorAdHelper.notifyAppOpenLoaded(AdHelper.getNetworkAt(adId) + " AppOpen loaded in " + seconds + " sec");
   }
}
