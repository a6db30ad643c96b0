/*
 * Keeps a single preloaded native banner in static fields on AppLovinAdHandler. On load it
 * destroys any previous ad through nativeBannerLoader, stores the new ad together with its view,
 * and notifies VendorAdHelper with the mode. On failure it hands the mode, activity, error message
 * tagged with the placement, error code and waterfall text to the handler.
 */
package ads.applovin;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import ads.vendor.VendorAdHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeBannerAdListener extends MaxNativeAdListener {
    /**
     * Passed unchanged to both the loaded and the failed notifications.
     */
    public final int mode;
    public final FragmentActivity activity;
    public final String placementName;
    
    public NativeBannerAdListener(final int mode, final FragmentActivity activity, final String placementName) {
        this.mode = mode;
        this.activity = activity;
        this.placementName = placementName;
    }
    
    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
        if (AppLovinAdHandler.nativeBannerAd != null) {
            final MaxNativeAdLoader nativeBannerLoader = AppLovinAdHandler.nativeBannerLoader;
            if (nativeBannerLoader != null) {
                nativeBannerLoader.destroy(AppLovinAdHandler.nativeBannerAd);
            }
        }
        AppLovinAdHandler.nativeBannerAd = maxAd;
        AppLovinAdHandler.INSTANCE.getClass();
        // The ad and its view are replaced together, so both fields always come from the same
        // load.
        AppLovinAdHandler.nativeBannerAdView = maxNativeAdView;
        Log.d(AppLovinAdHandler.TAG2, "Applovin preloadNativeBanner > onNativeBannerLoaded");
        VendorAdHelper.notifyNativeBannerLoaded(this.mode);
    }
    
    @Override
    public void onNativeAdLoadFailed(final String s, final MaxError maxError) {
        String string;
        if (maxError.getWaterfall() != null) {
            string = String.valueOf(maxError.getWaterfall());
        }
        else {
            // Empty when the error carries no waterfall information.
            string = "";
        }
        AppLovinAdHandler.INSTANCE.notifyNativeBannerLoadFailed(this.mode, this.activity, maxError.getMessage() + " ,for placement = " + this.placementName, maxError.getCode(), string);
    }
    
    @Override
    public void onNativeAdClicked(final MaxAd maxAd) {
    }
}
