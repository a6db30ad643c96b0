/*
 * Keeps one loaded native ad in the static AppLovinAdHandler.nativeAd field. Before storing a new
 * ad, it destroys the previous one through nativeAdLoader. Both modes report failures through
 * notifyNativeLoadFailed with the holder's network index and activity, the error message tagged
 * with the placement, the error code and the waterfall text. The holder's networkIndex must be
 * non-null for the success path in the default mode and for both failure paths, because
 * checkNotNull throws otherwise.
 */
package ads.applovin;

import android.util.Log;

import ads.vendor.VendorAdHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.jvm.internal.Intrinsics;

// Mode 0 hands the loaded ad to the handler; other modes clear the loading flag and report the network.
public final class NativeAdListener extends MaxNativeAdListener {
    public final int mode;
    /**
     * Supplies the network index and activity used in the callbacks.
     */
    public final AdRequest2 adUnitHolder;
    public final String placementName;
    
    public NativeAdListener(final AdRequest2 adUnitHolder, final String placementName, final int mode) {
        this.mode = mode;
        this.adUnitHolder = adUnitHolder;
        this.placementName = placementName;
    }
    
    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
        final int mode = this.mode;
        final AdRequest2 adUnitHolder = this.adUnitHolder;
        switch (mode) {
            case 0: {
                // The previous ad is released before the field is overwritten; if nativeAdLoader
                // is null, the old ad is only dropped from the field.
                if (AppLovinAdHandler.nativeAd != null) {
                    final MaxNativeAdLoader nativeAdLoader = AppLovinAdHandler.nativeAdLoader;
                    if (nativeAdLoader != null) {
                        nativeAdLoader.destroy(AppLovinAdHandler.nativeAd);
                    }
                }
                AppLovinAdHandler.nativeAd = maxAd;
                final AppLovinAdHandler handler = AppLovinAdHandler.INSTANCE;
                handler.getClass();
                Log.d(AppLovinAdHandler.TAG2, "Applovin preloadNative > onNativeAdLoaded");
                // Unlike the default branch, this path leaves nativeLoading unchanged and renders
                // through the handler instead of notifying VendorAdHelper.
                handler.renderPreloadedNative(adUnitHolder);
                return;
            }
            default: {
                if (AppLovinAdHandler.nativeAd != null) {
                    final MaxNativeAdLoader nativeAdLoader = AppLovinAdHandler.nativeAdLoader;
                    if (nativeAdLoader != null) {
                        nativeAdLoader.destroy(AppLovinAdHandler.nativeAd);
                    }
                }
                AppLovinAdHandler.nativeAd = maxAd;
                AppLovinAdHandler.INSTANCE.getClass();
                AppLovinAdHandler.nativeLoading = false;
                Log.d(AppLovinAdHandler.TAG2, "Applovin preloadNative > onNativeAdLoaded");
                final Integer value = adUnitHolder.networkIndex;
                // Throws NullPointerException if the holder has no network index.
                Intrinsics.checkNotNull(value);
                VendorAdHelper.notifyNativeLoaded(value);
                return;
            }
        }
    }
    
    @Override
    public void onNativeAdClicked(final MaxAd maxAd) {
    }
    
    @Override
    public void onNativeAdLoadFailed(final String s, final MaxError maxError) {
        final int mode = this.mode;
        final String placementName = this.placementName;
        final AdRequest2 adUnitHolder = this.adUnitHolder;
        // Starts empty, so a missing waterfall is reported as "" in both branches.
        String string = "";
        switch (mode) {
            case 0: {
                if (maxError.getWaterfall() != null) {
                    string = String.valueOf(maxError.getWaterfall());
                }
                final VendorAdHelper instance = AppLovinAdHandler.INSTANCE;
                final Integer c = adUnitHolder.networkIndex;
                Intrinsics.checkNotNull(c);
                // The message is built as, for example, "No fill ,for placement = home", with the
                // placement name appended.
                instance.notifyNativeLoadFailed(c, adUnitHolder.activity, maxError.getMessage() + " ,for placement = " + placementName, maxError.getCode(), string);
                return;
            }
            default: {
                String string3;
                if (maxError.getWaterfall() != null) {
                    string3 = String.valueOf(maxError.getWaterfall());
                }
                else {
                    string3 = string;
                }
                final VendorAdHelper instance = AppLovinAdHandler.INSTANCE;
                instance.getClass();
                // Only the default mode clears the loading flag, and it does so before reporting
                // the failure.
                AppLovinAdHandler.nativeLoading = false;
                final Integer c = adUnitHolder.networkIndex;
                Intrinsics.checkNotNull(c);
                instance.notifyNativeLoadFailed(c, adUnitHolder.activity, maxError.getMessage() + " ,for placement = " + placementName, maxError.getCode(), string3);
                return;
            }
        }
    }
}
