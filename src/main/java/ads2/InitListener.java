/*
 * Completion handler for AdMob SDK initialization: it sets a static flag marking the network class
 * as initialized, starts loading ads through AdHelper, and reports the elapsed whole seconds since
 * the given start time.
 */
package ads2;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.AdHelper;
import ads.vendor.VendorAdHelper;

public final class InitListener implements OnInitializationCompleteListener {
   public final long $startTime;
   public final AdMobNetworkBase $this;

   public InitListener(long startTime, NetworkInitReporter network) {
      this.$startTime = startTime;
      this.$this = network;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      // The flag is set before loadAds2, so any check of it during that call already sees true.
      AdMobNetworkBase.isInitialized = true;
      Log.d(AdMobNetworkBase.TAG, "Google AdMob Initializing Done");
      AdHelper.logDebug("h", "Google AdMob Initializing Done");
      AdHelper.loadAds2();
      long seconds = (System.currentTimeMillis() - this.$startTime) / 1000;
      VendorAdHelper.notifyNetworkSdkInit("Google AdMob SDK Initialize done in " + seconds + " sec");
      AdHelper.logDebug("h", "Google AdMob SDK Initialize done in " + seconds + " sec");
   }
}
