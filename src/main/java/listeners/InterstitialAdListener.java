package listeners;

import ads.AdHelper;
import ads.applovin.AppLovinAdHandler;
import ads.vendor.VendorAdHelper;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * AppLovin interstitial listener for one network index and load reason. Loads and failures clear
 * the loading flag; a failure goes on down the network ordering, and a dismissal runs the waiting
 * callback.
 */
public final class InterstitialAdListener implements MaxAdListener {
    public final int networkIndex;
    public final String reason;

    public InterstitialAdListener(int networkIndex, String reason) {
        this.networkIndex = networkIndex;
        this.reason = reason;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        AppLovinAdHandler.interLoading = false;
        VendorAdHelper.notifyInterLoaded(AdHelper.getNetworkAt(networkIndex) + " inter loaded, reason = " + reason);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        AppLovinAdHandler.interLoading = false;
        AppLovinAdHandler.interstitialAd = null;
        String waterfall = maxError.getWaterfall() != null ? String.valueOf(maxError.getWaterfall()) : "";
        AppLovinAdHandler.INSTANCE.onInterLoadFailed(networkIndex, maxError.getCode(), reason, maxError.getMessage(), waterfall);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.d(AppLovinAdHandler.TAG2, "inter displayed");
        AppLovinAdHandler.INSTANCE.onInterDisplayed(networkIndex, AppLovinAdHandler.interReason);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AppLovinAdHandler.interstitialAd = null;
        AppLovinAdHandler.INSTANCE.onInterDismissed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AppLovinAdHandler.interstitialAd = null;
        VendorAdHelper.notifyInterShowFailed(networkIndex, reason, maxError.getMessage());
    }
}
