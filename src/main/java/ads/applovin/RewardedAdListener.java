/*
 * Handles MAX rewarded-ad callbacks for one network slot and placement, reporting outcomes to
 * VendorAdHelper, analytics and AdHelper. Display failure, load failure and hiding each call
 * loadAd on the shared AppLovinAdHandler.rewardedAd, if it exists. A load failure also moves on to
 * the next network through AdHelper.loadRewarded. The reward callback stores a per-network
 * timestamp in SharedPreferences, runs the inter callback, logs analytics and requests a delayed
 * reload.
 */
package ads.applovin;

import reporting.ErrorReporter;
import analytics.AnalyticsTracker;
import android.content.SharedPreferences;
import android.util.Log;

import ads.AdHelper;
import ads.vendor.VendorAdHelper;


import app.subscription.BillingManager;
import app.crash.SkuDetailsStore;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;


import kotlin.jvm.internal.Intrinsics;


public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * Position in the network order; a load failure retries at networkIndex + 1.
     */
    public final int networkIndex;
    public final String placement;

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        final AppLovinAdHandler instance = AppLovinAdHandler.INSTANCE;
        String s2;
        // Error text comes from the message, then the mediated network's message, then the code.
        // With a null error it becomes the string "null", because String.valueOf receives a null
        // Integer.
        if (maxError != null) {
            s2 = maxError.getMessage();
        }
        else {
            s2 = null;
        }
        if (s2 == null) {
            if (maxError != null) {
                s2 = maxError.getMediatedNetworkErrorMessage();
            }
            else {
                s2 = null;
            }
            if (s2 == null) {
                s2 = String.valueOf(maxError != null ? Integer.valueOf(maxError.getCode()) : null);
            }
        }
        instance.getClass();
        // The show failure is reported with the placement and network slot before the shared ad
        // object reloads.
        VendorAdHelper.notifyRewardedShowFailed(this.placement, this.networkIndex, s2);
        final MaxRewardedAd rewardedAd = AppLovinAdHandler.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        AppLovinAdHandler.INSTANCE.getClass();
        Log.d(AppLovinAdHandler.TAG2, "onAdLoaded: rewarded loaded");
    }

    @Override
    public void onAdLoadFailed(String messageOf, final MaxError maxError) {
        final VendorAdHelper instance = AppLovinAdHandler.INSTANCE;
        instance.getClass();
        final String tag2 = AppLovinAdHandler.TAG2;
        // The incoming string argument is replaced by the resolved error text, so the log below
        // always has a non-null value to concatenate.
        if (maxError != null) {
            messageOf = maxError.getMessage();
        }
        else {
            messageOf = null;
        }
        if (messageOf == null) {
            if (maxError != null) {
                messageOf = maxError.getMediatedNetworkErrorMessage();
            }
            else {
                messageOf = null;
            }
            if (messageOf == null) {
                messageOf = String.valueOf(maxError != null ? Integer.valueOf(maxError.getCode()) : null);
            }
        }
        Log.d(tag2, "onAdLoaded: rewarded load failed: ".concat(messageOf));
        String messageOf2;
        // The same resolution is repeated to fill the analytics "msg" field.
        if (maxError != null) {
            messageOf2 = maxError.getMessage();
        }
        else {
            messageOf2 = null;
        }
        if (messageOf2 == null) {
            if (maxError != null) {
                messageOf2 = maxError.getMediatedNetworkErrorMessage();
            }
            else {
                messageOf2 = null;
            }
            if (messageOf2 == null) {
                messageOf2 = String.valueOf(maxError != null ? Integer.valueOf(maxError.getCode()) : null);
            }
        }
        final String placement = this.placement;
        final int networkIndex = this.networkIndex;
        final String networkAt = AdHelper.getNetworkAt(networkIndex);
        // Analytics errors are sent to the error reporter and do not stop the fallback that
        // follows.
        try {
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("network_name", networkAt);
            hashMap.put("msg", messageOf2);
            final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
            if (analytics != null) {
                analytics.logEvent("event_ad_rewarded_load_failed", hashMap);
            }
        }
        catch (Exception ex) {
            ErrorReporter.getInstance().recordException(ex);
        }
        if (instance.adHelpMain != null) {
            // Tries the same placement on the next network, for example slot 1 fails and slot 2 is
            // loaded.
            AdHelper.loadRewarded(networkIndex + 1, placement);
        }
        else {
            AdHelper.logDebug(VendorAdHelper.TAG, "onRewardedFailedToLoad, adHelpMain is null");
        }
        // The shared ad object reloads whether or not adHelpMain is set.
        final MaxRewardedAd rewardedAd = AppLovinAdHandler.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        // Reloading after the ad is hidden prepares the shared object for its next show.
        final MaxRewardedAd rewardedAd = AppLovinAdHandler.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        final VendorAdHelper instance = AppLovinAdHandler.INSTANCE;
        instance.getClass();
        Log.d(AppLovinAdHandler.TAG2, "onAdLoaded: user rewarded ");
        final int networkIndex = this.networkIndex;
        final String networkAt = AdHelper.getNetworkAt(networkIndex);
        Log.d(VendorAdHelper.TAG, "rewarded displayed, network = " + networkAt);
        try {
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("network_name", networkAt);
            final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
            if (analytics != null) {
                analytics.logEvent("event_ad_rewarded_dismissed", hashMap);
            }
        }
        catch (Exception ex) {
            ErrorReporter.getInstance().recordException(ex);
        }
        if (instance.adHelpMain != null) {
            System.currentTimeMillis();
        }
        // Throws NullPointerException if the helper has no context, before any preferences are
        // touched.
        Intrinsics.checkNotNull(instance.context);
        instance.getPrefs();
        final SharedPreferences.Editor editor = SkuDetailsStore.prefs.edit();
        // The key is "rewarded_last_shown_" followed by the network name, so each network keeps
        // its own timestamp; apply() writes in the background.
        editor.putLong("rewarded_last_shown_" + networkAt, System.currentTimeMillis());
        Intrinsics.checkNotNull(instance.context);
        editor.apply();
        if (instance.adHelpMain != null) {
            // The inter callback runs only when adHelpMain is set.
            AdHelper.runInterCallback();
        }
        try {
            final HashMap<String, String> hashMap2 = new HashMap<String, String>();
            hashMap2.put("network_name", networkAt);
            final StringBuilder sb = new StringBuilder();
            sb.append("");
            // Booleans are sent as the strings "true" or "false".
            sb.append(BillingManager.isPremium());
            hashMap2.put("isPro", sb.toString());
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(BillingManager.billingReady);
            hashMap2.put("isBillingInitialized", sb2.toString());
            final AnalyticsTracker analytics2 = AnalyticsTracker.getInstance();
            if (analytics2 != null) {
                analytics2.logEvent("event_ad_rewarded_shown", hashMap2);
            }
        }
        catch (Exception ex2) {
            ErrorReporter.getInstance().recordException(ex2);
        }
        // A failure while scheduling the delayed reload is recorded, not rethrown, so the callback
        // returns normally.
        if (instance.adHelpMain != null) {
            try {
                AdHelper.loadRewardedWithDelay();
            }
            catch (Exception ex3) {
                ErrorReporter.getInstance().recordException(ex3);
            }
        }
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {
    }

    public RewardedAdListener(final int networkIndex, final String placement) {
        this.networkIndex = networkIndex;
        this.placement = placement;
    }
}
