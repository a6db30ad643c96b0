/*
 * Shared singleton network object that adds a consent check and an analytics report to the base
 * AdMob initialization. After the base initVendorAdHelper runs, it reads the UMP consent status
 * and logs whether consent is settled. It then posts an event naming the network.
 */
package ads2;

import reporting.ErrorReporter;
import analytics.AnalyticsTracker;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentInformation;

import java.util.HashMap;

import ads.AdHelper;

public final class NetworkInitReporter extends AdMobNetworkBase {
   public static final NetworkInitReporter instance = new NetworkInitReporter();

   @Override
   public final void initVendorAdHelper(Context context, boolean flag, int networkId) {
      super.initVendorAdHelper(context, flag, networkId);
      ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(context);
      // consent status 3 = obtained, 1 = not required
      boolean consentGiven = consentInfo.getConsentStatus() == 3 || consentInfo.getConsentStatus() == 1;

      Log.d(TAG, "consent info = " + consentGiven);
      String networkName = AdHelper.getNetworkAt(networkId);

      try {
         HashMap params = new HashMap<>();
         params.put("network_name", networkName);
         AnalyticsTracker tracker = AnalyticsTracker.getInstance();
         if (tracker != null) {
            tracker.logEvent("event_ad_network_init_post", params);
         }
      } catch (Exception e) {
         // An analytics failure is recorded instead of propagated, so initialization returns
         // normally.
         ErrorReporter.getInstance().recordException(e);
      }
   }
}
